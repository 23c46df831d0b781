/*
 * Lists the states a balance reconciliation response can take. Each state carries an int id, an
 * English name and a localized display name. Three lookups turn an id, an English name or a
 * display name back into a constant, and each returns ERROR when nothing matches.
 */
package kd.ebg.receipt.common.constant.balanceReconciliation;

import kd.ebg.egf.common.framework.lang.MultiLangEnumBridge;

public enum BalanceReconciliationRespState {
    SUBMITED(10,"SUBMITED",new MultiLangEnumBridge("银行处理中","BalanceReconciliationRespState_0","ebg-receipt-common")),
    UNKNOWN(11,"UNKNOWN",new MultiLangEnumBridge("交易未确认","BalanceReconciliationRespState_1","ebg-receipt-common")),
    SUCCESS(12,"SUCCESS", new MultiLangEnumBridge("交易成功","BalanceReconciliationRespState_2","ebg-receipt-common")),
    FAIL(13,"FAIL", new MultiLangEnumBridge("交易失败","BalanceReconciliationRespState_3","ebg-receipt-common")),
    /**
     * ERROR uses id -1 while the other states use ids from 10 to 14.
     */
    ERROR(-1,"ERROR", new MultiLangEnumBridge("程序出错了","BalanceReconciliationRespState_4","ebg-receipt-common")),
    DETAIL_BIZ_NO_INVALIDATED(14,"DETAIL_BIZ_NO_INVALIDATED",new MultiLangEnumBridge("明细业务编号重复。","BalanceReconciliationRespState_5","ebg-receipt-common")),
    ;

    private int id;

    private String enName;

    private MultiLangEnumBridge cnName;

    BalanceReconciliationRespState(int id,String enName, MultiLangEnumBridge cnName ){
        this.id = id;
        this.enName = enName;
        this.cnName = cnName;
    }

    public int getId(){
        return id;
    }

    public String getCnName(){
        return this.cnName.loadKDString();
    }

    public String getEnName(){
        return this.enName;
    }

    /**
     * Linear scan over the constants: getEnumById(12) returns SUCCESS and getEnumById(0) returns
     * ERROR. Because ERROR is also the fallback, the result cannot tell an id of -1 apart from an
     * unknown id.
     */
    public static BalanceReconciliationRespState getEnumById(int id){
        BalanceReconciliationRespState[] values = values();
        for(BalanceReconciliationRespState state: values){
            if(state.getId()==id){
                return state;
            }
        }
        return BalanceReconciliationRespState.ERROR;
    }

    /**
     * Matches case-insensitively, so "success" returns SUCCESS; a null argument matches nothing,
     * since equalsIgnoreCase(null) is false, and yields ERROR.
     */
    public static BalanceReconciliationRespState getEnumByEnName(String enName){
        BalanceReconciliationRespState[] values = values();
        for(BalanceReconciliationRespState state: values){
            if(state.getEnName().equalsIgnoreCase(enName)){
                return state;
            }
        }
        return BalanceReconciliationRespState.ERROR;
    }

    /**
     * Compares against the text loadKDString returns for each state, so which names match depends
     * on the language loaded at call time; no match, including null, yields ERROR.
     */
    public static BalanceReconciliationRespState getEnumByCnName(String cnName){
        BalanceReconciliationRespState[] values = values();
        for(BalanceReconciliationRespState state: values){
            if(state.getCnName().equalsIgnoreCase(cnName)){
                return state;
            }
        }
        return BalanceReconciliationRespState.ERROR;
    }
}
