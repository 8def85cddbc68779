/*
 * Internal rule that blocks the rating prompt once a never-ask-again mark has been stored in the
 * shared preferences.
 */
package com.obmenix.ma.android.rating.rules;

import android.content.SharedPreferences;

public class DontBotherMeRule implements Rule {

    public static final String DONT_BOTHER_ME_RULE_NAME = "DontBotherMeRule";
    public static final String SHARED_PREF_DONT_BOTHER_ME = "DontBotherMe:int:ObmeNixRatingHandler";
    private SharedPreferences sharedPreferences;
    private int versionCode;

    @Override
    public boolean evaluate() {
        // The default of -1 stands for "no mark stored"; any other stored value makes evaluation
        // fail.
        return sharedPreferences.getInt(SHARED_PREF_DONT_BOTHER_ME, -1) == -1;
    }

    @Override
    public void apply() {
        // Stores the versionCode field's value as the mark.
        sharedPreferences.edit().putInt(SHARED_PREF_DONT_BOTHER_ME, versionCode).apply();
    }

    @Override
    public boolean isInternal() {
        return true;
    }

    @Override
    public void setSharedPreferences(final SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    @Override
    public String getName() {
        return DONT_BOTHER_ME_RULE_NAME;
    }
}
