/*
 * Reads and writes match rules through Spring's JdbcTemplate, turning each row into an
 * EBCBdMatchRule with MAPPER. The SQL uses nextval and INSERT ... RETURNING, so the database must
 * support both.
 */
package kd.ebg.receipt.common.model.repository.receipt;

import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.RowMapper;

import kd.ebg.egf.common.annotation.Component;
import kd.ebg.receipt.common.model.receipt.EBCBdMatchRule;

/**
 * Match rules in table ebc_bd_match_rule.
 */
@Component
public class EBCMatchRuleRepository {
    private static final RowMapper<EBCBdMatchRule> MAPPER = (rs, i) -> {
        EBCBdMatchRule rule = new EBCBdMatchRule();
        rule.setId(rs.getLong("id"));
        rule.setBankVersion(rs.getString("bank_version"));
        rule.setMatchRule(rs.getString("match_rule"));
        return rule;
    };

    private final JdbcTemplate jdbcTemplate;

    public EBCMatchRuleRepository(JdbcTemplate jdbcTemplate) {
        this.jdbcTemplate = jdbcTemplate;
    }

    /**
     * Inserts the rule under its own id, or a generated one when it has none.
     */
    public EBCBdMatchRule save(EBCBdMatchRule rule) {
        // COALESCE keeps a given id and otherwise takes the next sequence value. Either way the
        // returned id is written back into the same object; for example, a null id becomes 41 if
        // the sequence yields 41.
        rule.setId(jdbcTemplate.queryForObject("INSERT INTO ebc_bd_match_rule (id, bank_version, match_rule)"
                        + " VALUES (COALESCE(?, nextval('ebc_bd_match_rule_id_seq')), ?, ?) RETURNING id",
                Long.class, rule.getId(), rule.getBankVersion(), rule.getMatchRule()));
        return rule;
    }

    public void update(EBCBdMatchRule rule) {
        // Matches by id only; with no such row, nothing changes and no error is raised.
        jdbcTemplate.update("UPDATE ebc_bd_match_rule SET bank_version = ?, match_rule = ? WHERE id = ?",
                rule.getBankVersion(), rule.getMatchRule(), rule.getId());
    }

    /**
     * The first rule of the bank version, or null.
     */
    public EBCBdMatchRule findByBankVersion(String bankVersion) {
        // ORDER BY id makes the first match the lowest id when several rows share a bank version.
        return jdbcTemplate.query("SELECT * FROM ebc_bd_match_rule WHERE bank_version = ? ORDER BY id",
                MAPPER, bankVersion).stream().findFirst().orElse(null);
    }
}
