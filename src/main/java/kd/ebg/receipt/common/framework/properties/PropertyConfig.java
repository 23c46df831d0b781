/*
 * Describes one set of configuration items by id, group and name. Its fields are implicitly public
 * static final Guava immutable lists, shared by all implementations as option lists and defaults.
 */
package kd.ebg.receipt.common.framework.properties;

import com.google.common.collect.ImmutableList;

import java.util.List;
import java.util.function.Predicate;

import kd.ebg.egf.common.constant.PropertiesOptions;
import kd.ebg.egf.common.framework.lang.MultiLangEnumBridge;

/**
 * 一组配置项；常量为各配置共用的选项与默认值。
 */
public interface PropertyConfig {

    List<MultiLangEnumBridge> mlOnOffCN = ImmutableList.of(PropertiesOptions.ON_NAME, PropertiesOptions.OFF_NAME);
    List<MultiLangEnumBridge> mlTrueFalseCN = ImmutableList.of(PropertiesOptions.YES_NAME, PropertiesOptions.NO_NAME);
    List<String> onOffEN = ImmutableList.of("on", "off");
    List<String> trueFalseEN = ImmutableList.of("true", "false");
    List<String> defaultOn = ImmutableList.of("on");
    List<String> defaultOff = ImmutableList.of("off");
    List<String> defaultFalse = ImmutableList.of("false");

    /**
     * Case-sensitive: only "on" and "off" pass, so "ON" or "" fail; it fits as a
     * PropertyConfigItem checker.
     */
    Predicate<String> onOffChecker = onOffEN::contains;

    List<PropertyConfigItem> getAllPropertyConfigItems();

    String getPropertyConfigID();

    PropertyName getPropertyName();

    String getConfigName();

    String getConfigDesc();
}
