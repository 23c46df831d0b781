/*
 * Kind of configuration class, as named by EBConfigMarkType: bank FTP or system.
 */
package kd.ebg.receipt.common.framework.receipt.constant;

public enum ConfigType {
    BANKFTP,
    SYSTEM
}
