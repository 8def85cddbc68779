/*
 * Holds one error key string whose value equals its own constant name.
 */
package com.obmenix.ma.android.config.mappings;

public class Errors {
    public static final String NOT_LOGGED_IN_MY_REPORTS="NOT_LOGGED_IN_MY_REPORTS";
}
