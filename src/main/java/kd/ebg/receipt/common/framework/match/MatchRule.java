/*
 * Reads the stored receipt match rule of a bank version and parses its JSON text into a map of
 * strings. The rule is fetched through the EBCMatchRuleService bean on each call, so the Spring
 * context must be up first.
 */
package kd.ebg.receipt.common.framework.match;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.util.HashMap;
import java.util.Map;

import kd.ebg.receipt.common.core.utils.EBGStringUtils;
import kd.ebg.receipt.common.framework.services.receipt.EBCMatchRuleService;
import kd.ebg.receipt.common.model.receipt.EBCBdMatchRule;
import kd.ebg.receipt.common.utils.SpringContextUtil;

/**
 * 银行版本的回单匹配规则
 */
public class MatchRule {

    private static final MatchRule INSTANCE = new MatchRule();

    public static MatchRule getInstance() {
        return INSTANCE;
    }

    /**
     * 每次返回新的 Map；该银行版本没有规则时为空 Map。
     */
    public Map<String, String> getReceiptMatchRule(String bankVersion) {
        EBCBdMatchRule rule = SpringContextUtil.getBean(EBCMatchRuleService.class).findByBankVersionId(bankVersion);
        if (rule == null || EBGStringUtils.isEmpty(rule.getMatchRule())) {
            return new HashMap<>();
        }
        // The anonymous TypeReference keeps the generic type, so {"a":"b"} becomes a HashMap
        // holding a to b.
        return JSON.parseObject(rule.getMatchRule(), new TypeReference<HashMap<String, String>>() {
        });
    }
}
