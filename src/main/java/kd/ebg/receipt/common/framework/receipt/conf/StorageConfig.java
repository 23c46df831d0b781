/*
 * Holds the storage root path, injected from the storage.rootPath setting into this component,
 * with a getter and a setter for reading or replacing it.
 */
package kd.ebg.receipt.common.framework.receipt.conf;

import kd.ebg.egf.common.annotation.Component;
import kd.ebg.egf.common.annotation.Value;

@Component
public class StorageConfig {

    @Value("${storage.rootPath}")
    private String storageRootPath;

    public String getStorageRootPath() {
        return storageRootPath;
    }

    public void setStorageRootPath(String storageRootPath) {
        this.storageRootPath = storageRootPath;
    }
}
