/*
 * Decodes the bytes as UTF-8 text and parses it into a JDOM Document through JDomUtils; any
 * failure propagates to the caller.
 */
package kd.ebg.receipt.common.utils.ofd;

import kd.ebg.egf.common.utils.xml.JDomUtils;

import org.jdom2.Document;

public class XmlUtil {
    public static Document loadXML(byte[] xmlData) throws Exception {
        String content = new String(xmlData, "UTF-8");
        return JDomUtils.string2Document(content, "UTF-8");
    }
}
