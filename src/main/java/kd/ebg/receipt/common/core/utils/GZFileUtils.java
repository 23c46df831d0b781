/*
 * Unpacks gzip, zip and tar archives into the file system. Each unpack method returns true on
 * success and, instead of throwing, logs the error and returns false. The zip and tar paths build
 * each output path as the target directory plus the entry name. They pass every path through
 * checkInsideDir before creating directories or writing, so an entry resolving outside the target
 * aborts the whole run. Files written before a failure stay on disk.
 */
package kd.ebg.receipt.common.core.utils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.GZIPInputStream;

import kd.ebg.egf.common.context.RequestContextUtils;
import kd.ebg.receipt.common.framework.frame.EBGLogger;
import kd.ebg.receipt.common.utils.FileCommonUtils;

import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveInputStream;
import org.apache.tools.zip.ZipEntry;
import org.apache.tools.zip.ZipFile;

public class GZFileUtils {
    private static final EBGLogger logger = EBGLogger.getInstance().getLogger(GZFileUtils.class);
    /** * 对gzip文件进行解压
     * @param gzipFilePath       压缩gzip文件路径
     * @param ouputfile  解压到的路径·
     * @return
     */
    public static boolean unGzFile(String gzipFilePath, String ouputfile) {
        // Resources close in reverse order, so the buffered stream is flushed before the file
        // stream closes. Any exception, including one from opening the streams, yields false and
        // may leave a partially written output file.
        try(FileInputStream fileInputStream = new FileInputStream(gzipFilePath);
            GZIPInputStream gis = new GZIPInputStream(fileInputStream);
            FileOutputStream fileOutputStream = new FileOutputStream(ouputfile);
            BufferedOutputStream bos = new BufferedOutputStream(fileOutputStream);
        ) {
            byte[] buffer = new byte[1024];
            int count = 0;
            while ((count = gis.read(buffer)) != -1) {
                bos.write(buffer, 0, count);
            }
            return true;
        } catch (Exception e) {
            logger.error("解压缩失败:"+e.getMessage(), e);
            return false;
        }
    }

    /**
     * 解压zip包
     *
     * @param zipFilePath,待解压的zip文件*.zip
     * @param descDir 制定解压目录描述文件路径
     * @return
     */
    public static boolean unZipFiles(String zipFilePath, String descDir) {
        boolean flag = false;
        File zipFile = FileCommonUtils.getFileByPath(zipFilePath);
        File pathFile = FileCommonUtils.getFileByPath(descDir);
        if (!pathFile.exists()) {
            pathFile.mkdirs();
        }
        // A null encoding leaves the choice of charset to ZipFile. The running parameter
        // "zipEncode" overrides it when present.
        String encode = null;

        if (RequestContextUtils.getRunningParam("zipEncode")!=null){
            encode = RequestContextUtils.getRunningParam("zipEncode");
        }

        StringBuilder stringBuilder = new StringBuilder();
        try (ZipFile zip = new ZipFile(zipFile,encode)) {
            for (Enumeration<?> entries = zip.getEntries(); entries.hasMoreElements(); ) {
                ZipEntry entry = (ZipEntry) entries.nextElement();
                // Both the ASCII colon and the full-width colon are removed from entry names
                // before the output path is built.
                String zipEntryName = entry.getName().replaceAll(":", "").replaceAll("：", "");
                try (InputStream in = zip.getInputStream(entry)) {
                    //指定解压后的文件夹目录 + 当前压缩文件名
                    String outPath = (descDir + "/" + zipEntryName).replaceAll("\\*", "/");
                    checkInsideDir(descDir, outPath);
                    //判断路径是否存在,不存在则创建文件路径
                    File file = FileCommonUtils.getFileByPath(outPath.substring(0, outPath.lastIndexOf('/')));
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    //判断文件全路径是否为文件夹,如果是文件夹,直接continue
                    if (FileCommonUtils.getFileByPath(outPath).isDirectory()) {
                        continue;
                    }
                    //如果不是文件夹继续写文件到指定文件
                    stringBuilder.append(outPath);
                    stringBuilder.append(";");
                    try (OutputStream out = new FileOutputStream(outPath)) {
                        byte[] buf1 = new byte[4096];
                        int len;
                        while ((len = in.read(buf1)) > 0) {
                            out.write(buf1, 0, len);
                        }
                    }
                }
            }
            String logStr = stringBuilder.toString();
            logger.info("解压的文件列表:{} ",logStr);
            flag = true;
        } catch (IOException e) {
            logger.error("解压缩失败:"+e.getMessage(), e);
        }
        return flag;
    }


    /**
     * 解压tar包
     *
     * @param filePath,tar文件
     * @param destPath 制定解压目录文件路径
     * @return
     */
    public static boolean unTarFiles(String filePath, String destPath) {
        boolean flag = false;
        File pathFile = FileCommonUtils.getFileByPath(destPath);
        if (!pathFile.exists()) {
            pathFile.mkdirs();
        }
        // 创建缓冲区
        byte[] buffer = new byte[4096];

        TarArchiveEntry entry;

        try (FileInputStream inputStream = new FileInputStream(filePath);
             TarArchiveInputStream fin = new TarArchiveInputStream(inputStream)
        ) {
            logger.info("********开始执行tar");
            while ((entry = fin.getNextTarEntry()) != null) {
                if (entry.isDirectory()) {
                    continue;
                }
                //指定解压后的文件夹目录 + 当前压缩文件名
                String outPath = (destPath + "/" + entry.getName()).replaceAll("\\*", "/");
                checkInsideDir(destPath, outPath);
                //判断路径是否存在,不存在则创建文件路径
                File file = FileCommonUtils.getFileByPath(outPath.substring(0, outPath.lastIndexOf('/')));
                if (!file.exists()) {
                    file.mkdirs();
                }
                // 写出文件
                File outputFile = FileCommonUtils.getFileByPath(outPath);
                try (FileOutputStream fos = new FileOutputStream(outputFile)) {
                    int len;
                    // Reading from the archive stream returns only the current entry's bytes, so
                    // one shared buffer serves all entries.
                    while ((len = fin.read(buffer)) > 0) {
                        fos.write(buffer, 0, len);
                    }
                }
            }
            flag = true;
        } catch (IOException e) {
            logger.error("解压缩失败:"+e.getMessage(), e);
        }
        return flag;
    }

    /**
     * Compares canonical paths, which resolve ".." and symbolic links. For example, with base
     * "/data/out", the entry "../etc/x" resolves to "/data/etc/x" and is rejected. The separator
     * appended to the prefix keeps a sibling such as "/data/out2" from passing a plain startsWith
     * check, while a target equal to the base itself is allowed.
     */
    private static void checkInsideDir(String baseDir, String outPath) throws IOException {
        String base = FileCommonUtils.getFileByPath((baseDir + "/").replaceAll("\\*", "/")).getCanonicalPath();
        String target = FileCommonUtils.getFileByPath(outPath).getCanonicalPath();
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        if (!target.equals(base) && !target.startsWith(prefix)) {
            throw new IOException("压缩包条目路径超出解压目录:" + outPath);
        }
    }

}
