package kd.ebg.receipt.common.utils.ofd;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import kd.ebg.egf.common.context.RequestContextUtils;
import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.DERSequence;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class OfdSignUtilTest {

    private static final String SIGN_DIR = "Doc_0/Signs/Sign_0/";

    @TempDir
    Path dir;

    @BeforeEach
    @AfterEach
    void clear() {
        RequestContextUtils.setRunningParam("isCheckOFDSign", null);
    }

    @Test
    void verifySign() throws IOException {
        assertTrue(OfdSignUtil.verifySign(ofd("ok.ofd", false, null).toString(), false));
        assertFalse(OfdSignUtil.verifySign(ofd("bad.ofd", true, null).toString(), false));
    }

    @Test
    void checkOFDFile() throws IOException {
        String base = dir.toString();
        ofd("plain.ofd", false, null);
        ofd("bad.ofd", true, "bkrs_issuer_1.xml");
        ofd("bank.ofd", false, "Doc_0/bkrs_issuer_1.xml");
        Files.write(dir.resolve("a.pdf"), new byte[] {1});

        assertFalse(OfdSignUtil.checkOFDFile("plain.ofd", base));
        assertFalse(OfdSignUtil.checkOFDFile("bad.ofd", base));
        assertEquals("true", RequestContextUtils.getRunningParam("isCheckOFDSign"));
        for (String moved : new String[] {"plain.ofd", "bad.ofd"}) {
            assertFalse(Files.exists(dir.resolve(moved)));
            assertTrue(Files.exists(dir.resolve("uncheck").resolve(moved)));
        }
        assertTrue(OfdSignUtil.checkOFDFile("bank.ofd", base));
        assertTrue(Files.exists(dir.resolve("bank.ofd")));
        assertTrue(OfdSignUtil.checkOFDFile("a.pdf", base));
        assertTrue(Files.exists(dir.resolve("a.pdf")));
    }

    /** Builds a signed OFD package; with tamper the referenced content changes after signing. */
    private Path ofd(String name, boolean tamper, String extraEntry) throws IOException {
        byte[] content = bytes("<Page><Content>receipt 100.00</Content></Page>");
        String signature = "<Signature><SignedInfo><References CheckMethod=\"1.2.156.10197.1.401\">"
                + "<Reference FileRef=\"/Doc_0/Pages/Page_0/Content.xml\"><CheckValue>"
                + SM3Util.doDigestToBase64Str(content) + "</CheckValue></Reference></References></SignedInfo>"
                + "<SignedValue>SignedValue.dat</SignedValue></Signature>";
        byte[] signatureBytes = bytes(signature);
        ASN1Encodable[] sealInfo = {new ASN1Integer(1), new ASN1Integer(2), new ASN1Integer(3),
                new DERBitString(SM3Util.doDigest(signatureBytes))};
        byte[] signedValue = new DERSequence(new ASN1Encodable[] {new DERSequence(sealInfo), new ASN1Integer(0)})
                .getEncoded();

        Map<String, byte[]> entries = new LinkedHashMap<>();
        entries.put("OFD.xml", bytes("<ofd:OFD xmlns:ofd=\"http://www.ofdspec.org/2016\"><ofd:DocBody>"
                + "<ofd:Signatures>/Doc_0/Signs/Signatures.xml</ofd:Signatures></ofd:DocBody></ofd:OFD>"));
        entries.put("Doc_0/Signs/Signatures.xml", bytes("<Signatures><MaxSignId>1</MaxSignId>"
                + "<Signature ID=\"1\" BaseLoc=\"Sign_0/Signature.xml\"/></Signatures>"));
        entries.put(SIGN_DIR + "Signature.xml", signatureBytes);
        entries.put(SIGN_DIR + "SignedValue.dat", signedValue);
        entries.put("Doc_0/Pages/Page_0/Content.xml", tamper ? bytes("<Page><Content>receipt 900.00</Content></Page>") : content);
        if (extraEntry != null) {
            entries.put(extraEntry, bytes("<Issuer/>"));
        }
        Path p = dir.resolve(name);
        try (ZipOutputStream z = new ZipOutputStream(Files.newOutputStream(p))) {
            for (Map.Entry<String, byte[]> e : entries.entrySet()) {
                z.putNextEntry(new ZipEntry(e.getKey()));
                z.write(e.getValue());
            }
        }
        return p;
    }

    private static byte[] bytes(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }
}
