package com.obmenix.base.util;

import java.util.Arrays;

public class ObjectUtil {

    /**
     * @param defaultValue The value to return if all values from others are null
     * @param others Candidate items, the first non-null of which is returned.
     * @param <T> The super class of all others and defaultValue
     * @return The first non-null item of others, or defaultValue if all the rest are null
     */
    @SafeVarargs
    public static <T> T firstNonNullOrDefault(T defaultValue, T... others) {
        // Earlier arguments win. With no candidates, defaultValue is returned.
        for (T item : others) {
            if (item != null) {
                return item;
            }
        }

        return defaultValue;
    }

    public static boolean equals(Object a, Object b) {
        // Two nulls count as equal, and a null a never has equals called on it.
        return (a == b) || (a != null && a.equals(b));
    }

    public static int hash(Object... objects) {
        // The result depends on argument order, and null entries contribute 0.
        return Arrays.hashCode(objects);
    }

    public static <T> T valueOrDefault(T value, T defaultValue) {
        return value != null ? value : defaultValue;
    }
}
