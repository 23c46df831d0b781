/*
 * Describes one configuration item. The Builder writes straight into a single instance and build
 * hands out that same instance, so one Builder should make one item. getCurrentValues reads the
 * Spring Environment on every call. getCurrentValue, getCurrentValueAsInt and
 * getCurrentValueAsBoolean all build on it by taking the first value.
 */
package kd.ebg.receipt.common.framework.properties;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import kd.ebg.egf.common.framework.lang.MultiLangEnumBridge;
import kd.ebg.receipt.common.utils.SpringContextUtil;

import org.springframework.core.env.Environment;

/**
 * 一个配置项：当前值取自以 key 命名的配置，多个值以 ";" 或换行分隔；未配置或未通过校验时取默认值。
 */
public class PropertyConfigItem {

    private String key;
    private MultiLangEnumBridge mlName;
    private List<MultiLangEnumBridge> mlDesc;
    private String type;
    private String inputType;
    private List<String> defaultValues;
    private List<MultiLangEnumBridge> mlDefaultValues;
    private List<String> sourceValues;
    private List<MultiLangEnumBridge> mlSourceNames;
    /**
     * Empty by default, so every value passes; the builder must not set null, or getCurrentValues
     * throws once the key has a value.
     */
    private List<Predicate<String>> checkers = new ArrayList<>();
    private int minValueNum;
    private int maxValueNum;
    private boolean mustInput;
    private boolean readonly;
    private boolean integer;

    public static Builder builder() {
        return new Builder();
    }

    public List<String> getCurrentValues() {
        String value = SpringContextUtil.getBean(Environment.class).getProperty(key);
        if (value != null) {
            // Limit -1 keeps trailing empty pieces: "a;b;" gives [a, b, ""], "a\r\nb" gives [a,
            // b], and a configured "" gives [""], which is returned whenever no checker rejects
            // it.
            List<String> values = Arrays.asList(value.split(";|\\r?\\n", -1));
            // One failing piece discards the whole configured value: with onOffChecker, "on;yes"
            // falls back to the defaults.
            if (values.stream().allMatch(v -> checkers.stream().allMatch(checker -> checker.test(v)))) {
                return values;
            }
        }
        // Plain defaults win over multilingual ones and are returned as the stored list itself.
        if (defaultValues != null) {
            return defaultValues;
        }
        if (mlDefaultValues != null) {
            // Multilingual defaults are loaded to text anew on each call.
            return mlDefaultValues.stream().map(MultiLangEnumBridge::loadKDString).collect(Collectors.toList());
        }
        return new ArrayList<>();
    }

    public String getCurrentValue() {
        List<String> values = getCurrentValues();
        // Null when the list is empty, for example with no configured value and no defaults.
        return values.isEmpty() ? null : values.get(0);
    }

    public int getCurrentValueAsInt() {
        // Throws NumberFormatException when the first value is null or not a plain integer, for
        // example "" or " 5".
        return Integer.parseInt(getCurrentValue());
    }

    public boolean getCurrentValueAsBoolean() {
        String value = getCurrentValue();
        // Only "true" or "on", in any case, give true; null, "yes" or "1" give false.
        return "true".equalsIgnoreCase(value) || "on".equalsIgnoreCase(value);
    }

    public static class Builder {

        private final PropertyConfigItem item = new PropertyConfigItem();

        public Builder key(String key) {
            item.key = key;
            return this;
        }

        public Builder mlName(MultiLangEnumBridge mlName) {
            item.mlName = mlName;
            return this;
        }

        public Builder mlDesc(List<MultiLangEnumBridge> mlDesc) {
            item.mlDesc = mlDesc;
            return this;
        }

        public Builder type(String type) {
            item.type = type;
            return this;
        }

        public Builder inputType(String inputType) {
            item.inputType = inputType;
            return this;
        }

        public Builder defaultValues(List<String> defaultValues) {
            item.defaultValues = defaultValues;
            return this;
        }

        public Builder mlDefaultValues(List<MultiLangEnumBridge> mlDefaultValues) {
            item.mlDefaultValues = mlDefaultValues;
            return this;
        }

        public Builder sourceValues(List<String> sourceValues) {
            item.sourceValues = sourceValues;
            return this;
        }

        public Builder mlSourceNames(List<MultiLangEnumBridge> mlSourceNames) {
            item.mlSourceNames = mlSourceNames;
            return this;
        }

        public Builder checkers(List<Predicate<String>> checkers) {
            item.checkers = checkers;
            return this;
        }

        public Builder minValueNum(int minValueNum) {
            item.minValueNum = minValueNum;
            return this;
        }

        public Builder maxValueNum(int maxValueNum) {
            item.maxValueNum = maxValueNum;
            return this;
        }

        public Builder mustInput(boolean mustInput) {
            item.mustInput = mustInput;
            return this;
        }

        public Builder readonly(boolean readonly) {
            item.readonly = readonly;
            return this;
        }

        /**
         * Only sets the flag; no value is converted here.
         */
        public Builder set2Integer() {
            item.integer = true;
            return this;
        }

        /**
         * Returns the held item, not a copy, so later builder calls still change it.
         */
        public PropertyConfigItem build() {
            return item;
        }
    }
}
