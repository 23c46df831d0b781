// Stand-in for the host framework's string helper.
package kd.ebg.egf.common.utils.string;

public class StringUtils {

    public static String norm(String str) {
        return str == null ? "" : str.trim();
    }

    public static boolean isEmpty(String str) {
        return str == null || str.isEmpty();
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }
}
