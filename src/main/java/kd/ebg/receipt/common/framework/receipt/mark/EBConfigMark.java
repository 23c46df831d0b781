/*
 * Kept at runtime so EBConfigBuilder can read it from fields by reflection; that builder uses name
 * and defaultValue.
 */
package kd.ebg.receipt.common.framework.receipt.mark;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kd.ebg.receipt.common.framework.receipt.constant.ConfigDataType;

/**
 * 标记由配置绑定的字段；name 为空时按字段名取配置。
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface EBConfigMark {

    String name() default "";

    String configName() default "";

    ConfigDataType dataType() default ConfigDataType.TEXT;

    /**
     * The empty default leaves the field at its initial value when no key is configured, since the
     * builder skips empty values.
     */
    String defaultValue() default "";

    String desc() default "";

    boolean required() default false;

    String returnTip() default "";

    String readonly() default "";
}
