/*
 * Parser getters return text; each bank's parser implements them, for instance through
 * AbstractFileParser.
 */
package kd.ebg.receipt.common.framework.receipt.parse.api;

/**
 * 回单文件解析器：给出所属银行版本，以及回单中各匹配字段的值（"e" 表示该银行回单无此字段）。
 */
public interface IFileInfo {

    String getBankVersion();

    String getAmount();

    String getCdFlag();

    String getOppAccNo();
}
