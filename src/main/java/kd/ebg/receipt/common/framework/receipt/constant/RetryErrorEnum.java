/*
 * Lists known error messages and marks which of them mean a failed receipt task should be retried.
 * isNeedRetryByMsg scans an incoming error text for each entry's message as a substring. It
 * answers true only when a matching entry is flagged for retry. Only BANK_PROCESSING,
 * BANK_PROCESSING_TOW and CURRENT_PROCESSING carry true; the configuration gaps and connection
 * failures do not.
 */
package kd.ebg.receipt.common.framework.receipt.constant;

import kd.ebg.egf.common.framework.lang.MultiLangEnumBridge;
import kd.ebg.receipt.common.core.utils.EBGStringUtils;

public enum RetryErrorEnum {
    FRONT_PROXY_IP_IS_EMPTY(new MultiLangEnumBridge("前置机代理程序IP地址配置为空。", "RetryErrorEnum_0", "ebg-receipt-common"), false),
    FRONT_PROXY_PORT_IS_EMPTY(new MultiLangEnumBridge("前置机代理程序端口配置为空。", "RetryErrorEnum_1", "ebg-receipt-common"), false),
    FRONT_PROXY_PATH_IS_EMPTY(new MultiLangEnumBridge("前置机上回单文件目录配置为空。", "RetryErrorEnum_2", "ebg-receipt-common"), false),
    BANK_PROCESSING(new MultiLangEnumBridge("银行处理中", "RetryErrorEnum_3", "ebg-receipt-common"), true),
    BANK_PROCESSING_TOW(new MultiLangEnumBridge("银行正在处理中。", "RetryErrorEnum_4", "ebg-receipt-common"), true),
    BANK_FTP_IP_IS_EMPTY(new MultiLangEnumBridge("银行sftp服务器IP地址为空。", "RetryErrorEnum_5", "ebg-receipt-common"), false),
    BANK_FTP_PORT_IS_EMPTY(new MultiLangEnumBridge("银行sftp服务器端口为空。", "RetryErrorEnum_6", "ebg-receipt-common"), false),
    FTP_PATH_IS_EMPTY(new MultiLangEnumBridge("银行SFTP文件保存子路径为空。", "RetryErrorEnum_7", "ebg-receipt-common"), false),
    FTP_USER_NAME_IS_EMPTY(new MultiLangEnumBridge("登录SFTP服务器使用的用户名为空。", "RetryErrorEnum_8", "ebg-receipt-common"), false),
    FTP_PASSWORD_IS_EMPTY(new MultiLangEnumBridge("登录SFTP服务器使用的密码为空。", "RetryErrorEnum_9", "ebg-receipt-common"), false),
    /**
     * These two entries use plain message text with an empty key and a null resource name, unlike
     * the other entries.
     */
    CONNECTION_REFUSED(new MultiLangEnumBridge("connection refused: connect", "", null), false),
    CONNECTION_TIME_OUT(new MultiLangEnumBridge("connection time out", "", null), false),
    CONNECT_ERROR(new MultiLangEnumBridge("通信错误", "RetryErrorEnum_10", "ebg-receipt-common"), false),
    CURRENT_PROCESSING(new MultiLangEnumBridge("正在处理", "RetryErrorEnum_11", "ebg-receipt-common"), true),
    ;

    private MultiLangEnumBridge msg;
    /**
     * Decides whether a message match counts as retryable; a matching entry with false is skipped
     * and the scan continues.
     */
    private boolean isRetryTask;

    RetryErrorEnum(MultiLangEnumBridge msg, boolean isRetryTask) {
        this.msg = msg;
        this.isRetryTask = isRetryTask;
    }


    public String getMsg() {
        return msg.loadKDString();
    }

    /**
     * Replaces the message on a shared enum constant, so the change affects every later
     * isNeedRetryByMsg call in the process.
     */
    public void setMsg(MultiLangEnumBridge msg) {
        this.msg = msg;
    }

    /**
     * Returns false when the message is empty per EBGStringUtils.isEmpty. Example: a text
     * containing BANK_PROCESSING's message returns true, while one containing only CONNECT_ERROR's
     * message returns false because that entry is not flagged. The first flagged match ends the
     * scan.
     */
    public static boolean isNeedRetryByMsg(String message) {
        if (EBGStringUtils.isEmpty(message)) {
            return false;
        }
        RetryErrorEnum[] errorEnums = values();
        for (RetryErrorEnum e : errorEnums) {
            if (message.contains(e.getMsg()) && e.isRetryTask) {
                return true;
            }
        }
        return false;
    }

}
