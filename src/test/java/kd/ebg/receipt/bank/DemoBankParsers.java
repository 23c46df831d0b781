package kd.ebg.receipt.bank;

import kd.ebg.egf.common.annotation.Component;
import kd.ebg.receipt.common.framework.receipt.parse.impl.AbstractFileParser;

/**
 * Bank parsers as a module using the library declares them; the container finds them by scanning.
 */
public class DemoBankParsers {

    /** Receipts of DEMO_A carry no amount. */
    @Component
    public static class NoAmountParser extends AbstractFileParser {
        public String getBankVersion() {
            return "DEMO_A";
        }

        public String getAmount() {
            return "e";
        }

        public String getCdFlag() {
            return "D";
        }

        public String getOppAccNo() {
            return "6222";
        }
    }

    /** Receipts of DEMO_B carry no debit/credit flag, and the counter-account cannot be read. */
    @Component
    public static class NoCdFlagParser extends AbstractFileParser {
        public String getBankVersion() {
            return "DEMO_B";
        }

        public String getAmount() {
            return "1.00";
        }

        public String getCdFlag() {
            return "e";
        }

        public String getOppAccNo() {
            throw new IllegalStateException("no file read yet");
        }
    }
}
