/*
 * Static helpers that read or write one typed value in a given SharedPreferences; each writer
 * opens its own Editor and commits a single key, and each reader returns the stored value or the
 * supplied default.
 */
package com.obmenix.base.util;

import android.content.SharedPreferences;

/**
 * Utility class for managing shared preferences.
 */
public class PrefsUtil {
    public static void putBoolean(final String key, boolean b, final SharedPreferences prefs) {
        final SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean(key, b);
        // commit() writes synchronously on the calling thread and returns whether it succeeded;
        // that result is ignored here and in every put method below.
        edit.commit();
    }

    public static void putInt(final String key, int i, final SharedPreferences prefs) {
        final SharedPreferences.Editor edit = prefs.edit();
        edit.putInt(key, i);
        edit.commit();
    }

    public static void putString(final String key, final String s, final SharedPreferences prefs) {
        final SharedPreferences.Editor edit = prefs.edit();
        edit.putString(key, s);
        edit.commit();
    }

    public static void putLong(final String key, long l, final SharedPreferences prefs) {
        final SharedPreferences.Editor edit = prefs.edit();
        edit.putLong(key, l);
        edit.commit();
    }

    public static boolean getBoolean(final String key, final boolean defaultValue, final SharedPreferences prefs) {
        // Android's getters throw ClassCastException if the key holds a value of another type, so
        // read with the type used to write.
        return prefs.getBoolean(key, defaultValue);
    }

    public static int getInt(final String key, final int defaultValue, final SharedPreferences prefs) {
        return prefs.getInt(key, defaultValue);
    }

    public static String getString(final String key, final String defaultValue, final SharedPreferences prefs) {
        return prefs.getString(key, defaultValue);
    }

    public static long getLong(final String key, final long defaultValue, final SharedPreferences prefs) {
        return prefs.getLong(key, defaultValue);
    }
}
