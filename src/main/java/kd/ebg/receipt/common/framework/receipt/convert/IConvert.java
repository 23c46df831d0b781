/*
 * One abstract method, so lambdas and references such as Integer::valueOf implement it.
 */
package kd.ebg.receipt.common.framework.receipt.convert;

/**
 * 把配置文本转换为字段类型的值
 */
public interface IConvert {

    Object convert(String value);
}
