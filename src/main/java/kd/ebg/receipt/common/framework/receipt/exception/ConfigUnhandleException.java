/*
 * Thrown when configuration cannot be handled; for example, EBConfigBuilder wraps a failed
 * reflective construction as its cause.
 */
package kd.ebg.receipt.common.framework.receipt.exception;

/**
 * 配置无法处理的异常
 */
public class ConfigUnhandleException extends ReceiptException {

    public ConfigUnhandleException(String message) {
        super(message);
    }

    public ConfigUnhandleException(Throwable cause) {
        super(cause);
    }
}
