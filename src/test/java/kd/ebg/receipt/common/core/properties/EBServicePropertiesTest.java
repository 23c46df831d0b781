/*
 * Checks that installing and uninstalling handler keys keeps one JSON entry per key: installing
 * "a" twice and uninstalling it once leaves no "a".
 */
package kd.ebg.receipt.common.core.properties;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class EBServicePropertiesTest {

    @Test
    void installAndUninstallKeepOneEntryPerKey(@TempDir Path dir) throws Exception {
        Path file = dir.resolve("config/handlerReceipt.json");
        EBServiceProperties properties = EBServiceProperties.getInstance();
        // Points the shared instance at a file whose config directory does not exist yet, so
        // saving must create it.
        properties.setHandlerConfigFile(file.toString());

        properties.installHandler("a");
        properties.installHandler("b");
        properties.installHandler("a");
        properties.uninstallHandler("a");
        // Whether a blank key is ignored or added and then removed, it must not be left in the
        // file.
        properties.installHandler(" ");
        properties.uninstallHandler(" ");

        assertEquals("[{\"key\":\"b\"}]", new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
    }
}
