/*
 * Plain holder for one row of ebc_bd_match_rule. MatchRule parses the matchRule text into a string
 * map, and id is null until EBCMatchRuleRepository.save sets it.
 */
package kd.ebg.receipt.common.model.receipt;

/**
 * The receipt match rule (a JSON text) stored for one bank version.
 */
public class EBCBdMatchRule {
    private Long id;
    private String bankVersion;
    private String matchRule;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBankVersion() {
        return bankVersion;
    }

    public void setBankVersion(String bankVersion) {
        this.bankVersion = bankVersion;
    }

    public String getMatchRule() {
        return matchRule;
    }

    public void setMatchRule(String matchRule) {
        this.matchRule = matchRule;
    }
}
