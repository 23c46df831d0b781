// Stand-in for the host framework's constants: the default receipt-match rule keys.
package kd.ebg.egf.common.cache;

public class CosmicConstants {

    public static final String[] DEFAULT_MATCH_RULE_PARAM_KEY_ARRAY = {"accNo", "oppAccNo", "transDate", "amount", "cdFlag", "receiptNo"};
}
