package com.obmenix.base.util;

/**
 * No-op implementation of SentryUtil
 */
public class SentryUtil {
    /**
     * Every method ignores its input, so events sent here are dropped.
     */
    public static void sendErrorEvent() {
        // no-op
    }

    public static void sendErrorEvent(String message) {
        // no-op
    }

    public static void sendInfoEvent() {
        // no-op
    }

    public static void sendInfoEvent(String message) {
        // no-op
    }
}
