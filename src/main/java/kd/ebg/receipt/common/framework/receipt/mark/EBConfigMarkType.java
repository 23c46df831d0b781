/*
 * Kept at runtime and placed on classes; neither element has a default, so each use must give the
 * config type and the bank version id.
 */
package kd.ebg.receipt.common.framework.receipt.mark;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kd.ebg.receipt.common.framework.receipt.constant.ConfigType;

/**
 * 配置类的类型及其银行版本。
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface EBConfigMarkType {

    ConfigType configType();

    String bankVersionID();
}
