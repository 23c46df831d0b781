/*
 * Turns a throwable into its message cut to a maximum length, logging the throwable first when it
 * has a message.
 */
package kd.ebg.receipt.common.framework.receipt.exception;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.receipt.common.core.utils.EBGStringUtils;
import kd.ebg.receipt.common.framework.frame.EBGLogger;

public class ReceiptExceptionUtil {

    public static EBGLogger logger = EBGLogger.getInstance().getLogger(ReceiptExceptionUtil.class);

    /**
     * length must not be negative, or substring throws; a null or empty message yields an empty
     * string and no log entry.
     */
    public static String formatException(Throwable e, int length) {

        if (EBGStringUtils.isNotEmpty(e.getMessage())) {
            String errorMsg = String.format(ResManager.loadKDString("银企云框架捕获到异常:%s。", "ReceiptExceptionUtil_0", "ebg-receipt-common"), e.getMessage());
            logger.error(errorMsg, e);
        }

        String message = e.getMessage();
        if (EBGStringUtils.isNotEmpty(message)) {
            // Example: a 1500-character message with length 1000 keeps characters 0 to 999, while
            // a 900-character one is returned whole.
            if (message.length() > length) {
                message = message.substring(0, length);
            }
        } else {
            message = "";
        }
        return message;
    }

    /**
     * Uses a default cap of 1000 characters.
     */
    public static String formatException(Throwable e) {
        return formatException(e, 1000);
    }
}
