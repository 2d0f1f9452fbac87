/*
 * Static helpers that write messages through one Apache Commons Logging category named after
 * ErrLogManager, putting the caller's class name in brackets and then a line break before the
 * message. Each method checks its level first, so the message string is only built when it will be
 * logged. The error overloads that take a throwable in the other logger managers call error(Class,
 * Object) here, passing the message without the throwable.
 */
package com.db.server.common.logger;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public final class ErrLogManager {

    /**
     * Private so the class is used only through its static methods.
     */
    private ErrLogManager() {
    }

    public static boolean isDebugEnable() {
        Log log = LogFactory.getLog(ErrLogManager.class);
        return log.isDebugEnabled();
    }

    public static void debug(Class<?> clazz, Object message) {
        Log log = LogFactory.getLog(ErrLogManager.class);
        if (log.isDebugEnabled()) {
            // The guard above skips the concatenation when debug is off; for com.a.Foo and message
            // x the output is [com.a.Foo], a newline, then x.
            log.debug("[" + clazz.getName() + "]\n" + message);
        }
    }

    public static void debug(Class<?> clazz, Object message, Throwable throwable) {
        Log log = LogFactory.getLog(ErrLogManager.class);
        if (log.isDebugEnabled()) {
            log.debug("[" + clazz.getName() + "]\n" + message, throwable);
        }
    }

    public static void info(Class<?> clazz, Object message) {
        Log log = LogFactory.getLog(ErrLogManager.class);
        if (log.isInfoEnabled()) {
            log.info("[" + clazz.getName() + "]\n" + message);
        }
    }

    public static void info(Class<?> clazz, Object message, Throwable throwable) {
        Log log = LogFactory.getLog(ErrLogManager.class);
        if (log.isInfoEnabled()) {
            log.info("[" + clazz.getName() + "]\n" + message, throwable);
        }
    }

    public static void warn(Class<?> clazz, Object message) {
        Log log = LogFactory.getLog(ErrLogManager.class);
        if (log.isWarnEnabled()) {
            log.warn("[" + clazz.getName() + "]\n" + message);
        }
    }

    public static void warn(Class<?> clazz, Object message, Throwable throwable) {
        Log log = LogFactory.getLog(ErrLogManager.class);
        if (log.isWarnEnabled()) {
            log.warn("[" + clazz.getName() + "]\n" + message, throwable);
        }
    }

    public static void fatal(Class<?> clazz, Object message) {
        Log log = LogFactory.getLog(ErrLogManager.class);
        // Commons Logging has its own fatal level, so unlike the SLF4J managers this does not fall
        // back to warn.
        if (log.isFatalEnabled()) {
            log.fatal("[" + clazz.getName() + "]\n" + message);
        }
    }

    public static void fatal(Class<?> clazz, Object message, Throwable throwable) {
        Log log = LogFactory.getLog(ErrLogManager.class);
        if (log.isFatalEnabled()) {
            log.fatal("[" + clazz.getName() + "]\n" + message, throwable);
        }
    }

    public static void error(Class<?> clazz, Object message) {
        Log log = LogFactory.getLog(ErrLogManager.class);
        if (log.isErrorEnabled()) {
            // Reached from the other managers' error calls; a null message prints as null, while a
            // null clazz throws NullPointerException before anything is logged.
            log.error("[" + clazz.getName() + "]\n" + message);
        }
    }

    public static void error(Class<?> clazz, Object message, Throwable throwable) {
        Log log = LogFactory.getLog(ErrLogManager.class);
        if (log.isErrorEnabled()) {
            log.error("[" + clazz.getName() + "]\n" + message, throwable);
        }
    }
}
