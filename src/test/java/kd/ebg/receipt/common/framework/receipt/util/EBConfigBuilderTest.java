/*
 * Checks how config objects are built for a login. A key prefixed with the login id beats the
 * plain key, which beats the field's default, and the fields of a larger settings class get their
 * defaults and can be overridden per login.
 */
package kd.ebg.receipt.common.framework.receipt.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import kd.ebg.receipt.common.framework.receipt.bank.OFDProperties;
import kd.ebg.receipt.common.framework.receipt.bank.ReceiptSystemProperties;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class EBConfigBuilderTest {

    @AfterEach
    void clearSettings() {
        // Both plain and login-prefixed keys are system properties read at build time, so they are
        // cleared before the next test.
        System.clearProperty("isCheckOFDSign");
        System.clearProperty("login1.isCheckOFDSign");
        System.clearProperty("login1.retryingNum");
    }

    private static String checkSign(String login) {
        return EBConfigBuilder.getInstance().buildConfig(OFDProperties.class, login).getIsCheckOFDSign();
    }

    @Test
    void loginScopedSettingWinsOverGlobalOneAndDefault() {
        // With nothing set, the field's own default "true" applies.
        assertEquals("true", checkSign("login1"));
        System.setProperty("isCheckOFDSign", "false");
        assertEquals("false", checkSign("login1"));
        System.setProperty("login1.isCheckOFDSign", "true");
        assertEquals("true", checkSign("login1"));
        // login2 has no prefixed key, so it falls back to the plain "false".
        assertEquals("false", checkSign("login2"));
    }

    @Test
    void bindsEveryMarkedField() {
        ReceiptSystemProperties properties = EBConfigBuilder.getInstance().buildConfig(ReceiptSystemProperties.class, "login1");
        assertEquals(180, properties.getUploadPeriod());
        assertEquals(1, properties.getRetryingNum());
        assertEquals("aqap_receipt", properties.getAppIdCangqiong());
        assertEquals("/api/getAppToken.do", properties.getAppTokenUrlCangqiong());
        assertEquals(20100, properties.getConnect_monitor_time());

        System.setProperty("login1.retryingNum", "7");
        assertEquals(7, EBConfigBuilder.getInstance().buildConfig(ReceiptSystemProperties.class, "login1").getRetryingNum());
    }
}
