/*
 * Formats bytes as lowercase hex, two digits per byte: {10, -1} gives "0aff".
 */
package kd.ebg.receipt.common.utils.ofd;

import java.util.HexFormat;

public class HexUtil {

    /**
     * 字节数组转小写十六进制字符串
     */
    public static String encodeHexStr(byte[] bytes) {
        return HexFormat.of().formatHex(bytes);
    }
}
