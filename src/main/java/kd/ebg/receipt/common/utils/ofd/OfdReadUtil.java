/*
 * Reads values out of OFD XML parts held as bytes. getElementByByte parses a part into its root
 * element, and getTextByPath walks a slash-separated path of child names from that root.
 * getDirPath and getLastDirPath resolve a referenced path against the directory of the part that
 * references it.
 */
package kd.ebg.receipt.common.utils.ofd;

import java.util.Iterator;
import java.util.List;

import kd.ebg.egf.common.utils.string.StringUtils;
import kd.ebg.receipt.common.framework.frame.EBGLogger;
import kd.ebg.receipt.common.framework.receipt.exception.ReceiptException;

import org.jdom2.Document;
import org.jdom2.Element;

/**
 * ofd 按路径读取xml内容
 */
public class OfdReadUtil
{
    private static final EBGLogger LOGGER = EBGLogger.getInstance().getLogger(OfdReadUtil.class);

    /**
     * 根据byte[] 构建 Element
     */
    public static Element getElementByByte(byte[] fileByte)
    {
        try
        {
            // A parse failure is logged without its cause and rethrown wrapped in
            // ReceiptException.
            Document document = XmlUtil.loadXML(fileByte);
            return document.getRootElement();
        }
        catch (Exception e)
        {
            LOGGER.info(OfdErrorType.LOAD_ERROR.getDescription());
            throw new ReceiptException(e);
        }
    }

    /**
     * 获取路径- 取路径中的文件夹部分（去掉含"."的文件名）
     */
    public static StringBuilder getLastDirPath(String path)
    {
        // Every segment containing a dot is dropped, not only the last one, and empty segments are
        // dropped too. For example, "/Doc_0/Pages/Page_0/Content.xml" gives "Doc_0/Pages/Page_0/".
        StringBuilder buffer = new StringBuilder();
        String[] pathArr = path.split("/");
        for (String pathStr : pathArr)
        {
            if (pathStr == null || pathStr.trim().equals("") || pathStr.contains("."))
            {
                continue;
            }
            buffer.append(pathStr).append("/");
        }
        return buffer;
    }

    /**
     * 纠正Path,返回最终路径
     */
    public static String getDirPath(String path, String lastPath)
    {

        // A null or empty path is returned unchanged, and an empty lastPath leaves a relative path
        // as it is.
        if (!StringUtils.isEmpty(path))
        {
            // A leading "/" marks a path from the root: the slash is dropped and nothing is put in
            // front. Otherwise the path is prefixed with lastPath's directory unless it already
            // starts with it. For example, "Res/a.png" with "Doc_0/Document.xml" gives "Doc_0/Res/a.png".
            if (path.startsWith("/"))
            {
                path = path.substring(1);
            }
            else if (!StringUtils.isEmpty(lastPath))
            {
                lastPath = getLastDirPath(lastPath).toString();
                if (!path.startsWith(lastPath))
                {
                    path = lastPath + path;
                }
            }
        }
        return path;
    }

    /**
     * 根据Path获取text
     *
     * @param fileByte
     *            文件字节
     * @param path
     *            解析所需的path
     * @return 返回解析后的text
     */
    public static String getTextByPath(byte[] fileByte, String path)
    {
        String text = "";
        try
        {

            // Path segments name child elements in the parent's namespace, starting below the
            // root, which is not itself named in the path.
            Element elementNow = getElementByByte(fileByte);
            String[] dirArr = path.split("/");
            for (String dir : dirArr)
            {

                boolean moreFlag = false;
                // A "Name|||value" segment picks the first child with that name whose Name
                // attribute equals value. If no child matches, or the split does not give exactly
                // two parts, the whole segment is used as a plain child name.
                if (dir.contains("|||"))
                {
                    String[] arr = dir.split("\\|\\|\\|");
                    if (arr != null && arr.length == 2)
                    {
                        List<Element> elementList = elementNow.getChildren(arr[0], elementNow.getNamespace());
                        for (Element e : elementList)
                        {
                            if (arr[1].equals(e.getAttributeValue("Name")))
                            {
                                elementNow = e;
                                moreFlag = true;
                                break;
                            }
                        }
                    }
                }
                if (!moreFlag)
                {
                    // A missing child returns null, while any exception, including a parse
                    // failure, leaves the result as "". Callers therefore see text, null or an
                    // empty string.
                    if (elementNow.getChild(dir, elementNow.getNamespace()) == null)
                    {
                        return null;
                    }
                    else
                    {
                        elementNow = elementNow.getChild(dir, elementNow.getNamespace());
                    }
                }
            }
            // Leading slashes are stripped from the final element's text, so "/Doc_0/Document.xml"
            // becomes "Doc_0/Document.xml".
            text = removeStartSymbol(elementNow.getText(), "/");

        }
        catch (Exception e)
        {
            LOGGER.info(OfdErrorType.EXTRACT_ERROR.getDescription(), e);
        }
        return text;
    }

    private static String removeStartSymbol(String str, String symbol)
    {
        // Removes one character per pass while str still starts with symbol, so "//a" becomes "a"
        // for "/". A null or empty str is returned unchanged.
        while (!StringUtils.isEmpty(str) && str.startsWith(symbol))
        {
            str = str.substring(1);
        }
        return str;
    }
}
