// Stand-in for the host framework's bank account service: it holds the accounts added to it, in order.
package kd.ebg.egf.common.framework.service.acnt;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import kd.ebg.egf.common.model.bank.BankAcnt;

public class BankAcntService {

    private static final BankAcntService INSTANCE = new BankAcntService();

    private final List<BankAcnt> acnts = new CopyOnWriteArrayList<>();

    public static BankAcntService getInstance() {
        return INSTANCE;
    }

    public void add(BankAcnt acnt) {
        acnts.add(acnt);
    }

    public List<BankAcnt> selectReconciliationByCustomIdAndBankVersion(String customId, String bankVersion) {
        return filter(a -> Objects.equals(a.getCustomID(), customId)
                && Objects.equals(a.getBankVersionID(), bankVersion) && a.isHasReconciliation());
    }

    public List<BankAcnt> findByBankVersionIdAndBankLoginIdAndHasReconciliation(String bankVersion, String bankLoginId, boolean hasReconciliation) {
        return filter(a -> Objects.equals(a.getBankVersionID(), bankVersion)
                && Objects.equals(a.getBankLoginID(), bankLoginId) && a.isHasReconciliation() == hasReconciliation);
    }

    private List<BankAcnt> filter(Predicate<BankAcnt> predicate) {
        return acnts.stream().filter(predicate).collect(Collectors.toList());
    }
}
