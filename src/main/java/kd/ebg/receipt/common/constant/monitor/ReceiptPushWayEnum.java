/*
 * Maps the two ways receipts reach the system, agent fetch through the front-end machine and
 * remote SFTP fetch, to a localized description and a stored code. Lookup goes by code and falls
 * back to BANK_LOGIN.
 */
package kd.ebg.receipt.common.constant.monitor;

import java.util.Objects;

import kd.ebg.egf.common.framework.lang.MultiLangEnumBridge;

public enum ReceiptPushWayEnum{

    BANK_LOGIN(new MultiLangEnumBridge("前置机代理获取。","ReceiptPushWayEnum_0","ebg-receipt-common")  ,"bank_login"),
    SFTP(new MultiLangEnumBridge("远程SFTP获取","ReceiptPushWayEnum_1","ebg-receipt-common"),"sftp");

    private MultiLangEnumBridge desc;

    private String code;

    ReceiptPushWayEnum(MultiLangEnumBridge desc,String code) {
        this.desc = desc;
        this.code = code;
    }

    /**
     * Compares the argument with each constant's code, not its description. A null or unmatched
     * code returns BANK_LOGIN, so callers never receive null.
     */
    public static ReceiptPushWayEnum getEnumByDesc( String code) {
        ReceiptPushWayEnum[] enums = ReceiptPushWayEnum.values();
        for (ReceiptPushWayEnum e : enums) {
            if (Objects.equals(code, e.getCode())) {
                return e;
            }
        }
        return BANK_LOGIN;//默认返回前置机
    }

    /**
     * The text is loaded through the bridge on each call, so it follows the current language.
     */
    public String getDesc() {
        return desc.loadKDString();
    }

    public void setDesc(MultiLangEnumBridge desc) {
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
