/*
 * Adds the name of the parsed file to IFileInfo; the name stays null until setFileName is called.
 */
package kd.ebg.receipt.common.framework.receipt.parse.impl;

import kd.ebg.receipt.common.framework.receipt.parse.api.IFileInfo;

/**
 * 银行回单文件解析器的基类；子类须有公共无参构造器，FileParserRegister 为每个文件新建一个实例。
 */
public abstract class AbstractFileParser implements IFileInfo {

    private String fileName;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
