/*
 * Unpacks a zip archive held in a byte array into a map from entry name to that entry's full
 * contents, copying each entry in 1 KB chunks.
 */
package kd.ebg.receipt.common.utils.ofd;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import kd.ebg.receipt.common.framework.frame.EBGLogger;

/**
 * Zip解压到字节数组中
 **/
public class CompressHelper
{
    private static final EBGLogger LOGGER = EBGLogger.getInstance().getLogger(CompressHelper.class);

    /**
     * 解压缩字节数组
     */
    public static Map<String, byte[]> decompress(byte[] data)
    {
        // Null or empty input returns null, not an empty map, which is the same result a failure
        // gives.
        if ( null == data || data.length == 0){
            return null;
        }
        Map<String, byte[]> sources = new HashMap<>();
        try( ByteArrayInputStream bis = new ByteArrayInputStream(data); ZipInputStream zip = new ZipInputStream(bis))
        {
            ZipEntry entry = null;
            // Directory entries are also stored, with an empty array. A repeated entry name keeps
            // only the last one read, because HashMap.put replaces it.
            while((entry = zip.getNextEntry()) != null)
            {
                byte[] buf = new byte[1024];
                int num = -1;
                
                try(ByteArrayOutputStream bos = new ByteArrayOutputStream())
                {
                    // ZipInputStream.read returns -1 at the end of the current entry, so this loop
                    // copies exactly one entry before getNextEntry moves on.
                    while((num = zip.read(buf, 0, buf.length)) != -1)
                    {
                        bos.write(buf, 0, num);
                    }
                    sources.put(entry.getName(), bos.toByteArray());
                }

            }
        }
        catch (Exception e)
        {
            // Any error is logged at info level with the LOAD_ERROR text and returns null,
            // discarding the entries already read.
            LOGGER.info(OfdErrorType.LOAD_ERROR.getDescription(), e);
            return null;
        }
        return sources;
    }
}
