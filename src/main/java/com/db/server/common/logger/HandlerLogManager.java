/*
 * Static logging helpers that send every message, whatever the caller, to a single SLF4J logger
 * named after HandlerLogManager, and mark each message with the caller's class name in brackets,
 * with no separator before the text. The logger is looked up on each call, and the message text is
 * concatenated even when the level is off. Only the error overload with a throwable also copies
 * the message, without the throwable, to ErrLogManager.
 */
package com.db.server.common.logger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HandlerLogManager {

    private HandlerLogManager() {
    }

    /**
     * Reflects this shared logger's debug setting, which callers can test before building
     * expensive messages.
     */
    public static boolean isDebugEnable() {
        Logger log = LoggerFactory.getLogger(HandlerLogManager.class);
        return log.isDebugEnabled();
    }

    public static void debug(Class<?> clazz, Object message) {
        Logger log = LoggerFactory.getLogger(HandlerLogManager.class);
        // Prefixes with getSimpleName, so the package is dropped here only: com.a.Foo with message
        // x logs [Foo]x.
        log.debug("[" + clazz.getSimpleName() + "]" + message);
    }

    public static void debug(Class<?> clazz, Object message, Throwable throwable) {
        Logger log = LoggerFactory.getLogger(HandlerLogManager.class);
        log.debug("[" + clazz.getName() + "]" + message, throwable);
    }

    public static void info(Class<?> clazz, Object message) {
        Logger log = LoggerFactory.getLogger(HandlerLogManager.class);
        log.info("[" + clazz.getName() + "]" + message);
    }

    public static void info(Class<?> clazz, Object message, Throwable throwable) {
        Logger log = LoggerFactory.getLogger(HandlerLogManager.class);
        log.info("[" + clazz.getName() + "]" + message, throwable);
    }

    public static void warn(Class<?> clazz, Object message) {
        Logger log = LoggerFactory.getLogger(HandlerLogManager.class);
        log.warn("[" + clazz.getName() + "]" + message);
    }

    public static void warn(Class<?> clazz, Object message, Throwable throwable) {
        Logger log = LoggerFactory.getLogger(HandlerLogManager.class);
        log.warn("[" + clazz.getName() + "]" + message, throwable);
    }

    // SLF4J has no fatal level; logged as warn
    public static void fatal(Class<?> clazz, Object message) {
        Logger log = LoggerFactory.getLogger(HandlerLogManager.class);
        log.warn("[" + clazz.getName() + "]" + message);
    }

    public static void fatal(Class<?> clazz, Object message, Throwable throwable) {
        Logger log = LoggerFactory.getLogger(HandlerLogManager.class);
        log.warn("[" + clazz.getName() + "]" + message, throwable);
    }

    public static void error(Class<?> clazz, Object message) {
        Logger log = LoggerFactory.getLogger(HandlerLogManager.class);
        log.error("[" + clazz.getName() + "]" + message);
    }

    public static void error(Class<?> clazz, Object message, Throwable throwable) {
        Logger log = LoggerFactory.getLogger(HandlerLogManager.class);
        // The throwable is logged here only; the copy sent to ErrLogManager carries just the class
        // and message, so the stack trace appears in one log.
        log.error("[" + clazz.getName() + "]" + message, throwable);


        // also record the message in the error log
        ErrLogManager.error(clazz, message);
    }

}
