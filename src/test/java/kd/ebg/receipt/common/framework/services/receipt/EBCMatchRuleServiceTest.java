/*
 * Checks the match-rule service against the database of the shared Spring context: it saves two
 * rules, updates one, finds each by bank version, and gets null for an unknown version.
 */
package kd.ebg.receipt.common.framework.services.receipt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.jdbc.core.JdbcTemplate;

import kd.ebg.receipt.common.model.receipt.EBCBdMatchRule;
import kd.ebg.receipt.common.utils.SpringContextUtil;

class EBCMatchRuleServiceTest {
    /**
     * The service and JdbcTemplate come from the shared container, so the table is emptied before
     * each test to keep earlier rows out.
     */
    private final EBCMatchRuleService service = SpringContextUtil.getBean(EBCMatchRuleService.class);

    @BeforeEach
    void clean() {
        SpringContextUtil.getBean(JdbcTemplate.class).update("DELETE FROM ebc_bd_match_rule");
    }

    @Test
    void savesUpdatesAndFindsByBankVersion() {
        EBCBdMatchRule icbc = rule("ICBC", "{\"0\":\"a\"}");
        service.save(icbc);
        service.save(rule("CMB", "{\"0\":\"b\"}"));
        icbc.setMatchRule("{\"0\":\"c\"}");
        // Updating one rule must leave the other rule's text untouched, as the later lookup
        // checks.
        service.update(icbc);

        EBCBdMatchRule found = service.findByBankVersionId("ICBC");
        assertEquals(icbc.getId(), found.getId());
        assertEquals("{\"0\":\"c\"}", found.getMatchRule());
        assertEquals("{\"0\":\"b\"}", service.findByBankVersionId("CMB").getMatchRule());
        assertNull(service.findByBankVersionId("UNKNOWN"));
    }

    private static EBCBdMatchRule rule(String bankVersion, String matchRule) {
        EBCBdMatchRule rule = new EBCBdMatchRule();
        rule.setBankVersion(bankVersion);
        rule.setMatchRule(matchRule);
        return rule;
    }
}
