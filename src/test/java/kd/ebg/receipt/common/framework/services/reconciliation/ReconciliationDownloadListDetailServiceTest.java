/*
 * Checks the reconciliation detail service against its table: each select filter, saving one or
 * many rows, updating one or many, and deleting by id, by id list or in batch. The rows differ in
 * ref id, status, upload flag, customer, bank and date, so each filter picks a distinct subset.
 */
package kd.ebg.receipt.common.framework.services.reconciliation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.time.LocalDate;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.jdbc.core.JdbcTemplate;

import kd.ebg.receipt.common.model.reconciliation.ReconciliationDetail;
import kd.ebg.receipt.common.utils.SpringContextUtil;

class ReconciliationDownloadListDetailServiceTest {
    private static final LocalDate DAY = LocalDate.of(2024, 5, 10);

    private final ReconciliationDownloadListDetailService service =
            SpringContextUtil.getBean(ReconciliationDownloadListDetailService.class);

    @BeforeEach
    void clean() {
        // Cleared before each test so that only this test's rows are counted.
        SpringContextUtil.getBean(JdbcTemplate.class).update("DELETE FROM reconciliation_detail");
    }

    @Test
    void selectsByEachFilter() {
        List<ReconciliationDetail> details = List.of(detail(1L, 4, "f1", 0, "C1", "ICBC", DAY),
                detail(1L, 2, "f2", 1, "C1", "ICBC", DAY.plusDays(1)), detail(2L, 4, "f3", 2, "C2", "ICBC", DAY),
                detail(3L, 4, "f4", 1, "C1", "CMB", DAY));
        // saveAll hands back the same list it was given, so the objects in details are used to
        // compare ids below.
        assertSame(details, service.saveAll(details));

        assertEquals(List.of("f1", "f2"), names(service.selectByRefId(1L)));
        assertEquals(List.of("f1", "f2", "f3"), names(service.findByRefids(List.of(1L, 2L))));
        // Of ref 1's rows only f1 passes; it differs from f2 in status (4 against 2) and upload
        // flag (0 against 1).
        assertEquals(List.of("f1"), names(service.selectByRefIdAndFailStatus(1L)));
        assertEquals(details.get(2).getId(), service.selectByfileNameAndRefId("f3", 2L).getId());
        // The file name alone is not enough: f3 under ref 1 gives null.
        assertNull(service.selectByfileNameAndRefId("f3", 1L));
        // Flags 1 and 2 pick f2, f3 and f4 and leave out f1 with flag 0; results come back in save
        // order.
        assertEquals(List.of("f2", "f3", "f4"), names(service.selectByUploadFlag(List.of(1, 2))));
        // The ref id is passed as text here, and together with the flags it leaves just f2.
        assertEquals(List.of("f2"), names(service.selectByRefidAndUploadFlag("1", List.of(1, 2))));
        // Only f1 matches customer C1, the first bank and DAY together: f2 is a day later and f4
        // has another bank.
        assertEquals(List.of("f1"), names(service.findByCustomIdAndBankVersionAndTransDate("C1", "ICBC", DAY)));
    }

    @Test
    void savesUpdatesAndDeletes() {
        ReconciliationDetail first = service.save(detail(1L, 0, "f1", 0, "C1", "ICBC", DAY));
        List<ReconciliationDetail> more = service.saveAll(List.of(detail(1L, 0, "f2", 0, "C1", "ICBC", DAY),
                detail(1L, 0, "f3", 0, "C1", "ICBC", DAY), detail(1L, 0, "f4", 0, "C1", "ICBC", DAY),
                detail(1L, 0, "f5", 0, "C1", "ICBC", DAY)));

        first.setStatus(4);
        first.setUploadFlag(1);
        first.setTransDate(DAY.plusDays(3));
        first.setBankLoginId("L9");
        service.update(first);
        ReconciliationDetail back = service.selectByfileNameAndRefId("f1", 1L);
        // Update writes status, upload flag, date and login id, and keeps the reconciliation
        // number set at save.
        assertEquals(List.of(4, 1, DAY.plusDays(3), "L9", "R-f1"), List.of(back.getStatus(), back.getUploadFlag(),
                back.getTransDate(), back.getBankLoginId(), back.getReconciliationNo()));

        more.forEach(d -> d.setUploadFlag(7));
        // All four rows get flag 7 in memory, but only the two passed to updateAll are written, so
        // f4 and f5 keep flag 0 in the table.
        service.updateAll(more.subList(0, 2));
        assertEquals(List.of("f2", "f3"), names(service.selectByUploadFlag(List.of(7))));

        service.deleteById(first.getId());
        service.deleteById(List.of(more.get(0).getId()));
        // The three delete forms remove f1 to f4 between them, leaving only f5.
        service.deleteAll(List.of(more.get(1).getId(), more.get(2).getId()));
        assertEquals(List.of("f5"), names(service.selectByRefId(1L)));
    }

    private static List<String> names(List<ReconciliationDetail> details) {
        return details.stream().map(ReconciliationDetail::getFileName).collect(Collectors.toList());
    }

    static ReconciliationDetail detail(Long refid, int status, String fileName, Integer uploadFlag, String customId,
            String bankVersion, LocalDate transDate) {
        ReconciliationDetail d = new ReconciliationDetail();
        d.setRefid(refid);
        d.setStatus(status);
        d.setFileName(fileName);
        d.setUploadFlag(uploadFlag);
        d.setCustomId(customId);
        d.setBankVersion(bankVersion);
        d.setTransDate(transDate);
        d.setReconciliationNo("R-" + fileName);
        d.setBankLoginId("L1");
        return d;
    }
}
