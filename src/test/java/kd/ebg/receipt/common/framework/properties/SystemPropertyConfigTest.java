/*
 * Checks the switches and lists read from system properties: each switch's default, its value
 * after an accepted setting, and its return to the default on a value it does not accept. It also
 * checks how list settings are split on semicolons and line breaks.
 */
package kd.ebg.receipt.common.framework.properties;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class SystemPropertyConfigTest {

    @AfterEach
    void clearSettings() {
        // These keys are read live by the getters, and later tests expect the defaults, so they
        // are cleared after each test.
        for (String key : new String[] {"payment_allow", "not_payment_allow", "access_matching_method",
                "access_matching_list", "querydetail_list", "datecenter_check", "datacenter_list"}) {
            System.clearProperty(key);
        }
    }

    @Test
    void switchesFallBackToDefaultsOnRejectedValues() {
        assertTrue(SystemPropertyConfig.allowPay());
        assertTrue(SystemPropertyConfig.allowOtherBiz());
        assertFalse(SystemPropertyConfig.isDatacenterCheckOpen());
        assertTrue(SystemPropertyConfig.isMatchingMode());

        System.setProperty("payment_allow", "off");
        System.setProperty("not_payment_allow", "off");
        System.setProperty("datecenter_check", "on");
        System.setProperty("access_matching_method", "FILTERING");
        assertFalse(SystemPropertyConfig.allowPay());
        assertFalse(SystemPropertyConfig.allowOtherBiz());
        assertTrue(SystemPropertyConfig.isDatacenterCheckOpen());
        assertFalse(SystemPropertyConfig.isMatchingMode());

        System.setProperty("payment_allow", "maybe");
        // "maybe" is neither on nor off, so allowPay goes back to its default of true rather than
        // keeping the earlier false.
        assertTrue(SystemPropertyConfig.allowPay());
    }

    @Test
    void listsSplitOnSemicolonsAndLineBreaks() {
        System.setProperty("access_matching_list", "10.1.*.1;\n172.17.5-6.31");
        System.setProperty("querydetail_list", "6222;\n6228");
        System.setProperty("datacenter_list", "dc1\ndc2");
        // For the IP list, "a;\nb" gives three entries with an empty one in the middle, while the
        // query-detail list gives two, so only the latter drops empty entries.
        assertEquals(Arrays.asList("10.1.*.1", "", "172.17.5-6.31"), SystemPropertyConfig.getConfigIpList());
        assertEquals(Arrays.asList("6222", "6228"), SystemPropertyConfig.getQueryDetailList());
        assertEquals(Arrays.asList("dc1", "dc2"), SystemPropertyConfig.getDatacenterList());
    }
}
