/*
 * Kind of a bound value, text or password; EBConfigMark defaults to TEXT.
 */
package kd.ebg.receipt.common.framework.receipt.constant;

public enum ConfigDataType {
    TEXT,
    PASSWORD
}
