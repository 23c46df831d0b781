/*
 * Picks a file parser by bank version from the injected IFileInfo list and returns a new instance
 * bound to the given file name. The registered instances act as prototypes. Their class is
 * instantiated again on each call, so callers do not set file names on the shared registered
 * object.
 */
package kd.ebg.receipt.common.framework.receipt.parse;

import java.util.List;
import java.util.Optional;

import kd.ebg.egf.common.annotation.Component;
import kd.ebg.receipt.common.framework.frame.EBGLogger;
import kd.ebg.receipt.common.framework.receipt.parse.api.IFileInfo;
import kd.ebg.receipt.common.framework.receipt.parse.impl.AbstractFileParser;

/**
 * 文件解析注册器
 *
 */
@Component
public class FileParserRegister {
    EBGLogger logger = EBGLogger.getInstance().getLogger(FileParserRegister.class);
    private List<IFileInfo> fileInfos;

    public FileParserRegister(List<IFileInfo> fileInfos) {
        this.fileInfos = fileInfos;
    }

    public IFileInfo getFileInfo(String bankVersion, String fileName) {

        // The first entry whose getBankVersion equals bankVersion wins; bankVersion must be
        // non-null, since equals is called on it.
        Optional<IFileInfo> info = fileInfos.stream().filter(fileInfo -> bankVersion.equals(fileInfo.getBankVersion())).findFirst();
        if (info.isPresent()) {
            // The cast requires the matched entry to extend AbstractFileParser, or a
            // ClassCastException is thrown.
            AbstractFileParser parser = (AbstractFileParser) info.get();
            /**
             * 防止多线程设置同一文件名称
             */
            try {
                // Needs a no-argument constructor; if instantiation fails, the error is logged and
                // the registered instance itself is returned without its file name set.
                parser = parser.getClass().newInstance();
                parser.setFileName(fileName);
            } catch (Exception e) {
                logger.error("获取回单码解析类失败，失败原因："+e.getMessage(),e);
            }
            return parser;
        }
        // No parser for that bank version gives null, so callers must check the result.
        return null;
    }


}
