// Stand-in for the host framework's XML helper, parsing with jdom2.
package kd.ebg.egf.common.utils.xml;

import java.io.ByteArrayInputStream;

import org.jdom2.Document;
import org.jdom2.input.SAXBuilder;

public class JDomUtils {

    public static Document string2Document(String xml, String charset) throws Exception {
        return new SAXBuilder().build(new ByteArrayInputStream(xml.getBytes(charset)));
    }
}
