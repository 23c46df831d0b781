/*
 * Pins the lookups and texts of several code tables: id lists, code checks, lookups by id, English
 * name, Chinese name or description, and the value each gives back for an unknown key.
 */
package kd.ebg.receipt.common.constant;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import kd.ebg.receipt.common.constant.balanceReconciliation.BalanceDiffStatEnum;
import kd.ebg.receipt.common.constant.balanceReconciliation.BalanceReconciliationRespState;
import kd.ebg.receipt.common.constant.defect.ReceiptDefectTypeEnum;
import kd.ebg.receipt.common.constant.monitor.ReceiptPushWayEnum;
import kd.ebg.receipt.common.framework.receipt.constant.ErrorCodeEnum;
import kd.ebg.receipt.common.utils.ofd.OfdErrorType;
import org.junit.jupiter.api.Test;

class CodeTablesTest {

    @Test
    void lookupsAndTexts() {
        List<Integer> ids = TaskStatusEnum.getIDList();
        assertEquals(List.of(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11), ids);
        // Clearing the returned list must not affect the next call, so getIDList hands out a fresh
        // list each time.
        ids.clear();
        assertEquals(11, TaskStatusEnum.getIDList().size());
        assertEquals("创建", TaskStatusEnum.CREATE.getCnName());

        assertTrue(BalanceDiffStatEnum.isConByCode("3"));
        // Only listed codes count: "01" gives false, and null gives false instead of throwing.
        assertFalse(BalanceDiffStatEnum.isConByCode("01"));
        assertFalse(BalanceDiffStatEnum.isConByCode(null));

        assertEquals(BalanceReconciliationRespState.SUCCESS, BalanceReconciliationRespState.getEnumById(12));
        assertEquals(BalanceReconciliationRespState.ERROR, BalanceReconciliationRespState.getEnumById(15));
        assertEquals(BalanceReconciliationRespState.SUCCESS, BalanceReconciliationRespState.getEnumByEnName("success"));
        // An unknown English or Chinese name falls back to ERROR, not null, so callers need no
        // null check.
        assertEquals(BalanceReconciliationRespState.ERROR, BalanceReconciliationRespState.getEnumByEnName("nope"));
        assertEquals(BalanceReconciliationRespState.FAIL, BalanceReconciliationRespState.getEnumByCnName("交易失败"));
        assertEquals(BalanceReconciliationRespState.ERROR, BalanceReconciliationRespState.getEnumByCnName("nope"));

        assertEquals("联系银行先推送回单。", ReceiptDefectTypeEnum.getSuggestByCode("1"));
        // An unknown code yields an empty suggestion rather than null.
        assertEquals("", ReceiptDefectTypeEnum.getSuggestByCode("00"));

        assertEquals(ReceiptPushWayEnum.SFTP, ReceiptPushWayEnum.getEnumByDesc("sftp"));
        // "ftp" must not resolve to SFTP even though it is part of "sftp"; it gives BANK_LOGIN.
        assertEquals(ReceiptPushWayEnum.BANK_LOGIN, ReceiptPushWayEnum.getEnumByDesc("ftp"));

        assertEquals("连接异常", ErrorCodeEnum.CONNECT_ERROR.getMsg());
        assertEquals("文件内容已被修改", OfdErrorType.HASH_NOT_CORRECT.getDescription());
    }
}
