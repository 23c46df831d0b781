/*
 * Which property group a PropertyConfig belongs to: system or common business.
 */
package kd.ebg.receipt.common.framework.properties;

public enum PropertyName {
    SYSTEM,
    COMMON_BUSINESS
}
