/*
 * Checks OFD XML lookup by path, path resolution inside a package, decompression of empty input
 * and the SM3 digest helper.
 */
package kd.ebg.receipt.common.utils.ofd;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HexFormat;

import org.junit.jupiter.api.Test;

class OfdReadUtilTest {

    @Test
    void readsByPath() {
        byte[] xml = ("<ofd:OFD xmlns:ofd=\"http://www.ofdspec.org/2016\"><ofd:DocBody><ofd:DocRoot>/Doc_0/Document.xml</ofd:DocRoot>"
                + "<ofd:CustomDatas><ofd:CustomData Name=\"a\">1</ofd:CustomData><ofd:CustomData Name=\"b\">2</ofd:CustomData>"
                + "</ofd:CustomDatas></ofd:DocBody></ofd:OFD>").getBytes(StandardCharsets.UTF_8);
        // The path starts below the root element, namespace prefixes are not written, and the
        // leading slash of the text is dropped.
        assertEquals("Doc_0/Document.xml", OfdReadUtil.getTextByPath(xml, "DocBody/DocRoot"));
        // After |||, the name picks the CustomData whose Name attribute is b, giving 2.
        assertEquals("2", OfdReadUtil.getTextByPath(xml, "DocBody/CustomDatas/CustomData|||b"));
        assertNull(OfdReadUtil.getTextByPath(xml, "DocBody/Missing"));

        // A relative path joins the base document's folder; an absolute one loses its slash and
        // ignores the base, as the Doc_1 case shows.
        assertEquals("Doc_0/Res/a.png", OfdReadUtil.getDirPath("Res/a.png", "Doc_0/Document.xml"));
        assertEquals("Doc_0/Res/a.png", OfdReadUtil.getDirPath("/Doc_0/Res/a.png", "Doc_0/Document.xml"));
        assertEquals("Doc_0/Pages/p.xml", OfdReadUtil.getDirPath("/Doc_0/Pages/p.xml", "Doc_1/Document.xml"));
    }

    @Test
    void decompressAndDigest() {
        assertNull(CompressHelper.decompress(new byte[0]));
        String expected = Base64.getEncoder().encodeToString(
                HexFormat.of().parseHex("66c7f0f462eeedd9d1f2d46bdc10e4e24167c4875cf2f7a2297da02b8f4ba8e0"));
        assertEquals(expected, SM3Util.doDigestToBase64Str("abc".getBytes(StandardCharsets.US_ASCII)));
    }
}
