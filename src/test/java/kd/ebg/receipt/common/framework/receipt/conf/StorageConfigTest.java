package kd.ebg.receipt.common.framework.receipt.conf;

import static org.junit.jupiter.api.Assertions.assertEquals;

import kd.ebg.receipt.common.utils.SpringContextUtil;

import org.junit.jupiter.api.Test;

class StorageConfigTest {

    // set before this JVM's container starts (surefire gives each test class its own JVM)
    static {
        System.setProperty("storage.rootPath", "/data/receipt");
    }

    @Test
    void systemPropertyOverridesSettingsFile() {
        assertEquals("/data/receipt", SpringContextUtil.getBean(StorageConfig.class).getStorageRootPath());
    }
}
