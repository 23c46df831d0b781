/*
 * Checks the two account lookups of BalanceReconciliationUtils: by bank code for the customer in
 * the thread's EBContext, and by reconciliation number through the bank logins of its saved detail
 * rows. A given account number comes back as it is; otherwise an enabled account of the bank is
 * chosen, and an IllegalArgumentException is thrown when no account or no reconciliation record
 * exists.
 */
package kd.ebg.receipt.common.utils.reconciliation;

import static kd.ebg.receipt.common.utils.reconciliation.BalanceReconciliationUtils.getAccNoByBalanceReconciliationAndNull;
import static kd.ebg.receipt.common.utils.reconciliation.BalanceReconciliationUtils.getAccNoByBankCodeAndNull;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;
import org.springframework.jdbc.core.JdbcTemplate;

import kd.ebg.egf.common.context.EBContext;
import kd.ebg.egf.common.framework.service.acnt.BankAcntService;
import kd.ebg.egf.common.model.bank.BankAcnt;
import kd.ebg.receipt.common.model.reconciliation.ReconciliationDetail;
import kd.ebg.receipt.common.model.repository.reconciliation.ReconciliationDownloadListDetailRepository;
import kd.ebg.receipt.common.utils.SpringContextUtil;

class BalanceReconciliationUtilsTest {
    /**
     * Message thrown by both lookups when no account qualifies.
     */
    private static final String NO_ACCOUNT = "该银行没有银行账号，请先添加银行账号。";

    @Test
    void accNoByBankCode() {
        EBContext.getContext().setCustomID("BRU-CUST-A");
        // A-off is switched off and B-1 belongs to another customer, so neither may be picked.
        add("A-off", "BRU-CUST-A", "ICBC", "BRU-LA", false);
        add("B-1", "BRU-CUST-B", "ICBC", "BRU-LA", true);
        add("A-boc", "BRU-CUST-A", "BOC_NET", "BRU-LA", true);
        add("A-1", "BRU-CUST-A", "ICBC", "BRU-LA", true);
        add("A-2", "BRU-CUST-A", "ICBC", "BRU-LA", true);

        // A non-empty account number comes back unchanged.
        assertEquals("given", getAccNoByBankCodeAndNull("ICBC", "given"));
        // An empty string counts as absent; of A-1 and A-2, the one added first is returned.
        assertEquals("A-1", getAccNoByBankCodeAndNull("ICBC", ""));
        // Per this assertion, code BC-0025 finds the BOC_NET account.
        assertEquals("A-boc", getAccNoByBankCodeAndNull("BC-0025", null));
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> getAccNoByBankCodeAndNull("CMB", null));
        assertEquals(NO_ACCOUNT, e.getMessage());
    }

    @Test
    void accNoByReconciliationNo() {
        // Clears detail rows of earlier runs so BRU-404 stays unknown and each number has only the
        // rows saved below.
        SpringContextUtil.getBean(JdbcTemplate.class)
                .update("DELETE FROM reconciliation_detail WHERE reconciliation_no LIKE 'BRU-%'");
        // BRU-1 has two rows, for logins BRU-LX and BRU-LY; BRU-2 has one, for BRU-LZ, which has
        // no account.
        save("BRU-1", "BRU-LX");
        save("BRU-1", "BRU-LY");
        save("BRU-2", "BRU-LZ");
        add("X-off", "BRU-CUST-X", "ICBC", "BRU-LX", false);
        add("Y-1", "BRU-CUST-X", "ICBC", "BRU-LY", true);
        add("X-cmb", "BRU-CUST-X", "CMB", "BRU-LX", true);
        add("X-1", "BRU-CUST-X", "ICBC", "BRU-LX", true);
        add("X-boc", "BRU-CUST-X", "BOC_NET", "BRU-LX", true);

        assertEquals("given", getAccNoByBalanceReconciliationAndNull("ICBC", "given", "BRU-1"));
        // Y-1 is ICBC, enabled, under BRU-LY and added before X-1, yet X-1 is returned, so
        // BRU-LY's accounts are not chosen here.
        assertEquals("X-1", getAccNoByBalanceReconciliationAndNull("ICBC", null, "BRU-1"));
        assertEquals("X-boc", getAccNoByBalanceReconciliationAndNull("BC-0025", "", "BRU-1"));
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> getAccNoByBalanceReconciliationAndNull("ICBC", null, "BRU-404"));
        assertEquals("该对账单号[BRU-404]不存在对应的记录。", e.getMessage());
        e = assertThrows(IllegalArgumentException.class,
                () -> getAccNoByBalanceReconciliationAndNull("ICBC", null, "BRU-2"));
        assertEquals(NO_ACCOUNT, e.getMessage());
    }

    private static void add(String accNo, String customId, String bankVersion, String bankLoginId,
            boolean hasReconciliation) {
        BankAcnt acnt = new BankAcnt();
        acnt.setAccNo(accNo);
        acnt.setCustomID(customId);
        acnt.setBankVersionID(bankVersion);
        acnt.setBankLoginID(bankLoginId);
        acnt.setHasReconciliation(hasReconciliation);
        BankAcntService.getInstance().add(acnt);
    }

    private static void save(String reconciliationNo, String bankLoginId) {
        ReconciliationDetail detail = new ReconciliationDetail();
        detail.setReconciliationNo(reconciliationNo);
        detail.setBankLoginId(bankLoginId);
        SpringContextUtil.getBean(ReconciliationDownloadListDetailRepository.class).save(detail);
    }
}
