/*
 * Checks ReceiptMatchUtils, taken as a singleton, on three jobs: reporting which match fields a
 * receipt's JSON lacks, picking a bank version's common required fields from its file parser,
 * cached per account in the thread's RequestContext, and building the required fields from a rule
 * saved through EBCMatchRuleService.
 */
package kd.ebg.receipt.common.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kd.bos.context.RequestContext;
import kd.ebg.receipt.common.framework.services.receipt.EBCMatchRuleService;
import kd.ebg.receipt.common.model.receipt.EBCBdMatchRule;

import org.junit.jupiter.api.Test;
import org.springframework.jdbc.core.JdbcTemplate;

class ReceiptMatchUtilsTest {

    private final ReceiptMatchUtils utils = ReceiptMatchUtils.getInstance();

    @Test
    void reportsEachMissingField() {
        Map<String, String> rules = new LinkedHashMap<>();
        rules.put("receiptNo", "receiptNo");
        rules.put("amount", "amount");
        rules.put("cdFlag", "cdFlag");
        rules.put("summary", "e");
        rules.put("payAccount", "accNo");
        rules.put("payDate", "transDate");

        // The JSON lacks summary, payAccount and payDate yet gives null, so those rule keys are
        // not demanded by this check; null means nothing is missing.
        assertNull(utils.isDefectByMatchNo("{\"receiptNo\":\"R1\",\"amount\":\"1.00\",\"cdFlag\":\"D\"}", rules));
        // A value of "e" counts as missing just like the absent cdFlag, and each gap adds its own
        // sentence to one string.
        assertEquals("字段amount的值缺失。字段cdFlag的值缺失。", utils.isDefectByMatchNo("{\"receiptNo\":\"R1\",\"amount\":\"e\"}", rules));
        // Input that is not JSON gives null rather than an error.
        assertNull(utils.isDefectByMatchNo("not json", rules));
    }

    @Test
    void commonFieldsFollowTheParserAndAreCachedPerAccount() {
        RequestContext.get().setAccountId("acct1");
        Map<String, String> common = utils.filterMustCommonByParserRegister("DEMO_B");
        assertEquals(Set.of("receiptNo", "amount", "oppAccNo"), common.keySet());
        // The second call returns the very same map, so the result is cached.
        assertSame(common, utils.filterMustCommonByParserRegister("DEMO_B"));
        assertEquals(Set.of("receiptNo", "cdFlag", "oppAccNo"), utils.filterMustCommonByParserRegister("DEMO_A").keySet());
        // A bank version with no registered parser yields an empty map.
        assertTrue(utils.filterMustCommonByParserRegister("NO_PARSER").isEmpty());

        RequestContext.get().setAccountId("acct2");
        // The cache is also keyed by account: another account id gets a fresh map.
        assertNotSame(common, utils.filterMustCommonByParserRegister("DEMO_B"));
    }

    @Test
    void requiredFieldsStartFromTheStoredRule() {
        // Removes rows from earlier runs so the rule saved below is the only one for these
        // versions.
        SpringContextUtil.getBean(JdbcTemplate.class).update("DELETE FROM ebc_bd_match_rule WHERE bank_version IN (?, ?)", "DEMO_A", "NO_PARSER");
        String rule = "{\"baseMatchRule\":{\"accNo\":\"accNo\"},\"accNo\":\"accNo\",\"transDate\":\"transDate\","
                + "\"amount\":\"amount\",\"receiptNo\":\"receiptNo\",\"summary\":\"summary\"}";
        for (String bankVersion : new String[] {"DEMO_A", "NO_PARSER"}) {
            EBCBdMatchRule matchRule = new EBCBdMatchRule();
            matchRule.setBankVersion(bankVersion);
            matchRule.setMatchRule(rule);
            SpringContextUtil.getBean(EBCMatchRuleService.class).save(matchRule);
        }

        // DEMO_A gives the rule's summary plus DEMO_A's common fields, without the rule's amount;
        // with no parser the rule's summary, receiptNo and amount remain, and neither holds accNo
        // or transDate.
        assertEquals(Set.of("summary", "receiptNo", "cdFlag", "oppAccNo"), utils.selectMustFiledByBankVersion("DEMO_A").keySet());
        assertEquals(Set.of("summary", "receiptNo", "amount"), utils.selectMustFiledByBankVersion("NO_PARSER").keySet());
    }
}
