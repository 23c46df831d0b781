/*
 * Thin wrapper around an SLF4J Logger. getInstance returns one shared wrapper for EBGLogger
 * itself, and getLogger on it builds a new wrapper for the given class on each call. info passes
 * its arguments to SLF4J placeholders; monitorError logs at error level just as error does.
 */
package kd.ebg.receipt.common.framework.frame;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 日志封装，getLogger 给出某个类的日志。
 */
public class EBGLogger {

    private static final EBGLogger INSTANCE = new EBGLogger(LoggerFactory.getLogger(EBGLogger.class));

    private final Logger logger;

    private EBGLogger(Logger logger) {
        this.logger = logger;
    }

    public static EBGLogger getInstance() {
        return INSTANCE;
    }

    public EBGLogger getLogger(Class<?> clazz) {
        return new EBGLogger(LoggerFactory.getLogger(clazz));
    }

    public void info(String msg, Object... args) {
        logger.info(msg, args);
    }

    public void error(String msg, Throwable e) {
        logger.error(msg, e);
    }

    public void monitorError(String msg, Throwable e) {
        logger.error(msg, e);
    }
}
