/*
 * Checks that the parser register picks a parser by bank version, hands out a new instance per
 * call bound to the given file name, and returns null for a version with no parser.
 */
package kd.ebg.receipt.common.framework.receipt.parse;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;

import kd.ebg.receipt.bank.DemoBankParsers;
import kd.ebg.receipt.common.framework.receipt.parse.impl.AbstractFileParser;
import kd.ebg.receipt.common.utils.SpringContextUtil;

import org.junit.jupiter.api.Test;

class FileParserRegisterTest {

    @Test
    void givesAFreshParserOfTheBankVersion() {
        FileParserRegister register = SpringContextUtil.getBean(FileParserRegister.class);
        AbstractFileParser first = (AbstractFileParser) register.getFileInfo("DEMO_B", "b1.ofd");
        AbstractFileParser second = (AbstractFileParser) register.getFileInfo("DEMO_B", "b2.ofd");

        assertInstanceOf(DemoBankParsers.NoCdFlagParser.class, first);
        // Two calls give two objects, so each file name stays with its own parser instead of the
        // second overwriting a shared one.
        assertNotSame(first, second);
        assertEquals("b1.ofd", first.getFileName());
        assertEquals("b2.ofd", second.getFileName());
        assertInstanceOf(DemoBankParsers.NoAmountParser.class, register.getFileInfo("DEMO_A", "a.ofd"));
        assertNull(register.getFileInfo("NO_PARSER", "x.ofd"));
    }
}
