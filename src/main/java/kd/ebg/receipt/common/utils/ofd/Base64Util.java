/*
 * Encodes a byte array as a standard Base64 string, with carriage-return and newline sequences
 * stripped from the output.
 */
package kd.ebg.receipt.common.utils.ofd;

import java.util.Base64;

public class Base64Util
{
    /**
     * 转Base64
     */
    public static String base64encoder(byte[] inputBytes)
    {
        return Base64.getEncoder().encodeToString(inputBytes).replaceAll("\r\n", "").replaceAll("\n", "");
    }

}
