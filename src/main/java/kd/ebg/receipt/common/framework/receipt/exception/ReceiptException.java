/*
 * Unchecked exception for receipt processing. The cause-only constructor also logs the cause with
 * a localized prefix when the cause has a message. The message-taking constructors pass the
 * message through StringUtils.norm first.
 */
package kd.ebg.receipt.common.framework.receipt.exception;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.egf.common.utils.string.StringUtils;
import kd.ebg.receipt.common.core.utils.EBGStringUtils;
import kd.ebg.receipt.common.framework.frame.EBGLogger;

/**
 * 商业化回单项目的异常
 *
 */
public class ReceiptException extends RuntimeException {

    public static EBGLogger logger = EBGLogger.getInstance().getLogger(ReceiptException.class);

    public ReceiptException() {
        super();
    }

    public ReceiptException(String message) {
        super(StringUtils.norm(message));
    }

    /**
     * cause must not be null, since getMessage is called on it; a cause with an empty message is
     * wrapped but not logged.
     */
    public ReceiptException(Throwable cause) {
        super(cause);
        if (EBGStringUtils.isNotEmpty(cause.getMessage())) {
            String errorMsg = String.format(ResManager.loadKDString("银企云框架捕获到异常:%s。", "ReceiptException_0", "ebg-receipt-common"), cause.getMessage());
            logger.error(errorMsg,cause);
        }
    }

    public ReceiptException(String message, Throwable cause) {
        super(StringUtils.norm(message), cause);
    }
}
