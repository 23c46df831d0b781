/*
 * Small file helpers: turning a path into a File, and moving a file into a directory that is
 * created on demand, with IO failures logged rather than thrown.
 */
package kd.ebg.receipt.common.utils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import kd.ebg.receipt.common.framework.frame.EBGLogger;

public class FileCommonUtils {

    private static final EBGLogger logger = EBGLogger.getInstance().getLogger(FileCommonUtils.class);

    public static File getFileByPath(String path) {
        return new File(path);
    }

    /**
     * 将文件移到目标目录下，目录不存在则创建，同名文件被替换；失败时记录日志，源文件留在原处。
     */
    public static void moveFile(File src, String destDir, String fileName) {
        File dir = getFileByPath(destDir);
        try {
            // Also creates missing parents and does not fail when the directory already exists, so
            // repeated moves into one directory work.
            Files.createDirectories(dir.toPath());
            Files.move(src.toPath(), new File(dir, fileName).toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            logger.error("移动文件失败:" + e.getMessage(), e);
        }
    }
}
