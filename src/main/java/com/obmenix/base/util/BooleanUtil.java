package com.obmenix.base.util;

/**
 * Null-safe Boolean helpers.
 */
public final class BooleanUtil {

    private BooleanUtil() {
    }

    /** @return true only for a non-null TRUE */
    public static boolean isTrue(Boolean value) {
        // Unboxing runs only after the null check, so null gives false instead of a
        // NullPointerException.
        return value != null && value;
    }
}
