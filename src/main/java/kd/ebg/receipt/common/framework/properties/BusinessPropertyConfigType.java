/*
 * Groups of business settings; getName returns the constant's name, such as RECEIPT_ALERT_PARAM.
 */
package kd.ebg.receipt.common.framework.properties;

/**
 * 业务配置项的分组
 */
public enum BusinessPropertyConfigType {
    SYNC_PAY_PARAM,
    RECEIPT_UPLOAD_PARAM,
    RECEIPT_DOWNLOAD_PARAM,
    RECEIPT_ALERT_PARAM,
    RECEIPT_LOGGER_PARAM,
    RECEIPT_EVES_PARAM;

    public String getName() {
        return name();
    }
}
