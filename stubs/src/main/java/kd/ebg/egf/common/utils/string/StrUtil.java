// Stand-in for the host framework's string helper.
package kd.ebg.egf.common.utils.string;

public class StrUtil {

    public static boolean isNotBlank(String str) {
        return str != null && !str.isBlank();
    }
}
