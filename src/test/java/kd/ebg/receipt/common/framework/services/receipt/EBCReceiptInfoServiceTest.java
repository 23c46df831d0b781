/*
 * Checks lookups of receipt info by customer id, trade date and bank version, with and without
 * batch number, and that update rewrites every key column.
 */
package kd.ebg.receipt.common.framework.services.receipt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.time.LocalDate;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.jdbc.core.JdbcTemplate;

import kd.ebg.receipt.common.model.receipt.EBCReceiptInfo;
import kd.ebg.receipt.common.utils.SpringContextUtil;

class EBCReceiptInfoServiceTest {
    private static final LocalDate DAY = LocalDate.of(2024, 3, 1);

    private final EBCReceiptInfoService service = SpringContextUtil.getBean(EBCReceiptInfoService.class);

    @BeforeEach
    void clean() {
        // Cleared before each test because the table lives in the shared database.
        SpringContextUtil.getBean(JdbcTemplate.class).update("DELETE FROM ebc_receipt_info");
    }

    @Test
    void findsByKeyAndBatch() {
        // Each row differs from the first in one key at a time, so a lookup can only pick the
        // right row when every key part is compared.
        save("C1", DAY, "ICBC", "B1");
        save("C1", DAY, "ICBC", "B2");
        save("C1", DAY.plusDays(1), "ICBC", "B3");
        save("C2", DAY, "ICBC", "B4");
        save("C1", DAY, "CMB", "B5");

        // Two rows share C1, DAY and the same bank; the lookup without batch number returns B1,
        // the one saved first.
        assertEquals("B1", service.findByCustomIdAndTransDateAndBankVersionId("C1", DAY, "ICBC").getBatchNo());
        assertEquals("B3", service.findByCustomIdAndTransDateAndBankVersionId("C1", DAY.plusDays(1), "ICBC")
                .getBatchNo());
        assertEquals("B5", service.findByCustomIdAndTransDateAndBankVersionId("C1", DAY, "CMB").getBatchNo());
        assertNull(service.findByCustomIdAndTransDateAndBankVersionId("C3", DAY, "ICBC"));
        assertEquals("B2", service.findByCustomIdAndTransDateAndBankVersionIdAndBatchNo("C1", DAY, "ICBC", "B2")
                .getBatchNo());
        // B4 exists but belongs to C2, so the four-part lookup for C1 finds nothing.
        assertNull(service.findByCustomIdAndTransDateAndBankVersionIdAndBatchNo("C1", DAY, "ICBC", "B4"));
    }

    @Test
    void updatesAllColumns() {
        EBCReceiptInfo info = save("C1", DAY, "ICBC", "B1");
        info.setCustomId("C9");
        info.setTransDate(DAY.plusDays(2));
        info.setBankVersionId("CMB");
        info.setBatchNo("B9");
        service.update(info);

        // No row is left under the old key and the new key finds the same row by id, so update
        // changed all four columns in place.
        assertNull(service.findByCustomIdAndTransDateAndBankVersionId("C1", DAY, "ICBC"));
        assertEquals(info.getId(), service.findByCustomIdAndTransDateAndBankVersionIdAndBatchNo(
                "C9", DAY.plusDays(2), "CMB", "B9").getId());
    }

    private EBCReceiptInfo save(String customId, LocalDate transDate, String bankVersionId, String batchNo) {
        EBCReceiptInfo info = new EBCReceiptInfo();
        info.setCustomId(customId);
        info.setTransDate(transDate);
        info.setBankVersionId(bankVersionId);
        info.setBatchNo(batchNo);
        service.save(info);
        return info;
    }
}
