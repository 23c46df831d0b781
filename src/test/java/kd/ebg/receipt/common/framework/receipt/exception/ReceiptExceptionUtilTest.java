/*
 * Checks that an exception message is cut to a given length or kept whole, that a missing message
 * becomes empty text, and that wrapping keeps the cause and prints its message to standard error.
 */
package kd.ebg.receipt.common.framework.receipt.exception;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

class ReceiptExceptionUtilTest {

    @Test
    void formatsAndLogs() {
        assertEquals("abc", ReceiptExceptionUtil.formatException(new RuntimeException("abcdef"), 3));
        assertEquals("abcdef", ReceiptExceptionUtil.formatException(new RuntimeException("abcdef")));
        assertEquals("", ReceiptExceptionUtil.formatException(new RuntimeException()));

        // Standard error goes to a buffer and is restored in finally, so the notice can be read
        // without leaking the swap into other tests.
        PrintStream err = System.err;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setErr(new PrintStream(out, true, StandardCharsets.UTF_8));
        try {
            Throwable cause = new IllegalStateException("boom");
            assertSame(cause, new ReceiptException(cause).getCause());
        } finally {
            System.setErr(err);
        }
        assertTrue(out.toString(StandardCharsets.UTF_8).contains("银企云框架捕获到异常:boom。"));
    }
}
