/*
 * Contract for a named rating condition: evaluate checks it, apply records progress in the
 * preferences it is given, and isInternal marks rules that are checked on every evaluation.
 */
package com.obmenix.ma.android.rating.rules;

import android.content.SharedPreferences;

public interface Rule {
    boolean evaluate();

    void apply();

    boolean isInternal();

    void setSharedPreferences(final SharedPreferences sharedPreferences);

    String getName();
}
