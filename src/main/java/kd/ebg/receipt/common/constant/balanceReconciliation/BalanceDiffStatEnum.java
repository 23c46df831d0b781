/*
 * Enumerates the categories of difference in a balance reconciliation, coded "1" to "5", each with
 * a localized description. isConByCode tells whether a code string belongs to any of these
 * categories.
 */
package kd.ebg.receipt.common.constant.balanceReconciliation;

import java.util.Objects;

import kd.ebg.egf.common.framework.lang.MultiLangEnumBridge;

/**
 * 余额调节表中的出现差错的类型
 * 1 - 客户已收账，银行未收账。
 * 2 - 客户已付账，银行未付账。
 * 3 - 银行已收账，客户未收账。
 * 4 - 银行已付账，客户未付账。
 * 5 - 其它
 */
public enum BalanceDiffStatEnum {
    UC_BNC("1", new MultiLangEnumBridge("客户已收账，银行未收账。", "BalanceDiffStatEnum_0","ebg-receipt-common")),
    UP_BNP("2", new MultiLangEnumBridge("客户已付账，银行未付账。", "BalanceDiffStatEnum_1","ebg-receipt-common")),
    BC_UNC("3", new MultiLangEnumBridge("银行已收账，客户未收账。", "BalanceDiffStatEnum_2","ebg-receipt-common")),
    BP_UNP("4", new MultiLangEnumBridge("银行已付账，客户未付账。", "BalanceDiffStatEnum_3","ebg-receipt-common")),
    O("5", new MultiLangEnumBridge("其它", "BalanceDiffStatEnum_4","ebg-receipt-common")),
    ;
    private String code;
    private MultiLangEnumBridge desc;

    BalanceDiffStatEnum(String code, MultiLangEnumBridge desc){
        this.code = code;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    /**
     * Setters change the shared enum constant for every user, so a changed code alters what
     * isConByCode accepts from then on.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public String getDesc() {
        return desc.loadKDString();
    }

    public void setDesc(MultiLangEnumBridge desc) {
        this.desc = desc;
    }


    /**
     * Scans all constants with Objects.equals, so a null code returns false instead of throwing,
     * and only exact strings match: "3" is accepted, "03" or " 3" are not.
     */
    public static boolean isConByCode(String code){
        BalanceDiffStatEnum[] values = values();
        for(BalanceDiffStatEnum e : values){
            if(Objects.equals(e.getCode(),code)){
                return true;
            }
        }
        return false;
    }

}
