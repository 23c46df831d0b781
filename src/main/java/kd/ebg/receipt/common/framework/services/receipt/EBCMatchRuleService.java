/*
 * Thin service over the match-rule repository: each method forwards one EBCBdMatchRule save,
 * update or lookup straight to the injected repository and adds no checks of its own.
 */
package kd.ebg.receipt.common.framework.services.receipt;

import kd.ebg.egf.common.annotation.Service;
import kd.ebg.receipt.common.model.receipt.EBCBdMatchRule;
import kd.ebg.receipt.common.model.repository.receipt.EBCMatchRuleRepository;

@Service
public class EBCMatchRuleService {
    private final EBCMatchRuleRepository ebcMatchRuleRepository;

    public EBCMatchRuleService(EBCMatchRuleRepository ebcMatchRuleRepository) {
        this.ebcMatchRuleRepository = ebcMatchRuleRepository;
    }

    public void save(EBCBdMatchRule info) {
        ebcMatchRuleRepository.save(info);
    }
    public void update(EBCBdMatchRule info) {
        ebcMatchRuleRepository.update(info);
    }
    /**
     * The lookup is keyed only by bank version id and returns whatever the repository's
     * findByBankVersion gives.
     */
    public EBCBdMatchRule findByBankVersionId(String bankVersionId) {
        return ebcMatchRuleRepository.findByBankVersion(bankVersionId);
    }


}
