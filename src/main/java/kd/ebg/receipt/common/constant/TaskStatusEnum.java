/*
 * Enumerates the stages of a receipt task. Each stage has a numeric id, a localized display name
 * loaded through MultiLangEnumBridge and an English name equal to the constant's own name.
 * getIDList collects the ids of every stage in declaration order.
 */
package kd.ebg.receipt.common.constant;

import java.util.ArrayList;
import java.util.List;

import kd.ebg.egf.common.framework.lang.MultiLangEnumBridge;

public enum TaskStatusEnum {

    /**
     * Ids run from 1 to 11 in declaration order, so for every constant the id equals its ordinal
     * plus one; reordering or inserting constants changes that link but not the explicit ids.
     */
    CREATE(1, new MultiLangEnumBridge("创建", "TaskStatusEnum_0", "ebg-receipt-common"),"CREATE"),
    PROCESSING(2, new MultiLangEnumBridge("预处理中", "TaskStatusEnum_1", "ebg-receipt-common"),"PROCESSING"),
    COMPLETED(3, new MultiLangEnumBridge("预处理完成", "TaskStatusEnum_2", "ebg-receipt-common"),"COMPLETED"),
    DOWNLOADING(4, new MultiLangEnumBridge("下载中", "TaskStatusEnum_3", "ebg-receipt-common"),"DOWNLOADING"),
    DOWNLOADED(5, new MultiLangEnumBridge("下载完成", "TaskStatusEnum_4", "ebg-receipt-common"),"DOWNLOADED"),
    RETRYING(6, new MultiLangEnumBridge("失败待重试", "TaskStatusEnum_5", "ebg-receipt-common"),"RETRYING"),
    CHECKING(7, new MultiLangEnumBridge("完整度检查中", "TaskStatusEnum_6", "ebg-receipt-common"),"CHECKING"),
    CHECKED(8, new MultiLangEnumBridge("完整度检查完成。", "TaskStatusEnum_7", "ebg-receipt-common"),"CHECKED"),
    MATCHING(9, new MultiLangEnumBridge("回单码匹配中", "TaskStatusEnum_8", "ebg-receipt-common"),"MATCHING"),
    FINISH(10, new MultiLangEnumBridge("完成", "TaskStatusEnum_9", "ebg-receipt-common"),"FINISH"),
    FAILED(11, new MultiLangEnumBridge("失败", "TaskStatusEnum_10", "ebg-receipt-common"),"FAILED");

    private int id;
    private MultiLangEnumBridge cnName;

    private String enName;

    TaskStatusEnum(int id, MultiLangEnumBridge cnName, String enName){
        this.id = id;
        this.cnName = cnName;
        this.enName = enName;
    }

    public int getId(){
        return id;
    }

    /**
     * The display text is resolved on every call via loadKDString, so the result follows the
     * current language rather than the Chinese literal stored in the bridge.
     */
    public String getCnName(){
        return this.cnName.loadKDString();
    }

    public String getEnName(){
        return this.enName;
    }

    /**
     * Builds a new list presized to the number of constants and fills it in declaration order,
     * giving [1, 2, ..., 11]; each call returns a fresh list the caller may change.
     */
    public static List<Integer> getIDList(){
        List<Integer> result = new ArrayList<>(TaskStatusEnum.values().length);
        for(TaskStatusEnum status : TaskStatusEnum.values()){
            result.add(status.id);
        }
        return result;
    }

}
