/*
 * Map.of makes the table fixed. Strings pass unchanged; int and Integer share Integer.valueOf,
 * which throws NumberFormatException on text like "abc".
 */
package kd.ebg.receipt.common.framework.receipt.convert;

import java.util.Map;

/**
 * 按字段类型取转换器；没有对应转换器的类型返回 null。
 */
public class ConvertCatalog {

    private static final Map<Class<?>, IConvert> CONVERTS = Map.of(
            String.class, value -> value,
            int.class, Integer::valueOf,
            Integer.class, Integer::valueOf);

    public static IConvert getConvert(Class<?> type) {
        return CONVERTS.get(type);
    }
}
