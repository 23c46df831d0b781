/*
 * Checks which failure messages call for a retry: only a known message marked for retry does,
 * while other, empty and null messages do not.
 */
package kd.ebg.receipt.common.framework.receipt.constant;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class RetryErrorEnumTest {

    @Test
    void retriesOnlyForEntriesMarkedForRetry() {
        assertTrue(RetryErrorEnum.isNeedRetryByMsg("查询失败：银行正在处理中。请稍后"));
        assertFalse(RetryErrorEnum.isNeedRetryByMsg("查询失败：通信错误"));
        assertFalse(RetryErrorEnum.isNeedRetryByMsg("other failure"));
        assertFalse(RetryErrorEnum.isNeedRetryByMsg(""));
        assertFalse(RetryErrorEnum.isNeedRetryByMsg(null));
    }
}
