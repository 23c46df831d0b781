/*
 * Checks business settings read from system properties, their defaults when unset, and the
 * metadata the config describes itself with.
 */
package kd.ebg.receipt.common.framework.properties;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class BusinessPropertyConfigTest {

    @AfterEach
    void clearSettings() {
        // The getters pick up a changed property on the next call, so the overrides are cleared to
        // keep later tests on the defaults.
        System.clearProperty("today_detail_limitTime");
        System.clearProperty("PROXY_CERT_CHAIN_SWITCH");
    }

    @Test
    void readsSettingsOrDefaults() {
        // With nothing set, the limit is 30 and the certificate chain switch is off.
        assertEquals(30, BusinessPropertyConfig.getTodayDetailLimitTime());
        assertFalse(BusinessPropertyConfig.isCertChain());

        System.setProperty("today_detail_limitTime", "5");
        System.setProperty("PROXY_CERT_CHAIN_SWITCH", "true");
        assertEquals(5, BusinessPropertyConfig.getTodayDetailLimitTime());
        assertTrue(BusinessPropertyConfig.isCertChain());
    }

    @Test
    void describesItsItems() {
        BusinessPropertyConfig config = new BusinessPropertyConfig();
        // Counts the items the config exposes, so adding or removing an item must change this
        // number.
        assertEquals(30, config.getAllPropertyConfigItems().size());
        assertEquals("业务配置", config.getConfigName());
        assertEquals("通用业务配置", config.getConfigDesc());
        assertEquals(PropertyName.COMMON_BUSINESS, config.getPropertyName());
    }
}
