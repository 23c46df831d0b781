// Stand-in for the host framework's running parameters: one map per thread.
package kd.ebg.egf.common.context;

import java.util.HashMap;
import java.util.Map;

public class RequestContextUtils {

    private static final ThreadLocal<Map<String, String>> PARAMS = ThreadLocal.withInitial(HashMap::new);

    public static String getRunningParam(String key) {
        return PARAMS.get().get(key);
    }

    public static void setRunningParam(String key, String value) {
        PARAMS.get().put(key, value);
    }
}
