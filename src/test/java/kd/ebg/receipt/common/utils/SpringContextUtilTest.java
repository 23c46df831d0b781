/*
 * Checks SpringContextUtil lookups: beans found by type or by name, null for unknown names, a
 * BankAcntService created on first request and then reused, and settings objects shared between
 * callers.
 */
package kd.ebg.receipt.common.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import kd.ebg.egf.common.framework.service.acnt.BankAcntService;
import kd.ebg.receipt.common.core.properties.EBServiceProperties;
import kd.ebg.receipt.common.framework.receipt.conf.StorageConfig;
import kd.ebg.receipt.common.framework.receipt.parse.FileParserRegister;
import kd.ebg.receipt.common.framework.services.receipt.EBCReceiptInfoJsonService;

import org.junit.jupiter.api.Test;

class SpringContextUtilTest {

    @Test
    void findsLibraryBeansByTypeAndName() {
        assertNotNull(SpringContextUtil.getBean(FileParserRegister.class));
        assertNotNull(SpringContextUtil.getBean(EBCReceiptInfoJsonService.class));
        // Lookup by name returns the same instance as lookup by type.
        assertSame(SpringContextUtil.getBean(EBCReceiptInfoJsonService.class), SpringContextUtil.getBean("EBCReceiptInfoJsonService"));
        // An unknown name yields null rather than an exception.
        assertNull(SpringContextUtil.getBean("noSuchBean"));
    }

    @Test
    void createsHostClassesOnDemandOnly() {
        BankAcntService created = SpringContextUtil.getBean(BankAcntService.class);
        assertNotNull(created);
        assertSame(created, SpringContextUtil.getBean(BankAcntService.class));
        // BeanFactory is not created on demand and comes back null.
        assertNull(SpringContextUtil.getBean(BeanFactory.class));
    }

    @Test
    void sharesSettingsBeans() {
        EBServiceProperties.getInstance().setDetailSyncDays(9);
        // getInstance hands back the same object each time, so the value set on one call is read
        // on the next.
        assertEquals(9, EBServiceProperties.getInstance().getDetailSyncDays());
        assertEquals("./storage", SpringContextUtil.getBean(StorageConfig.class).getStorageRootPath());
    }
}
