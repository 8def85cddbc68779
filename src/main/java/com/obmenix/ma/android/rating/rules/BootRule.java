/*
 * Counts app starts in the shared preferences and passes only when the count is exactly three.
 */
package com.obmenix.ma.android.rating.rules;

import android.content.SharedPreferences;

public class BootRule implements Rule {

    public static final String BOOT_RULE_NAME = "BootRule";
    private static final String SHARED_PREF_APP_STARTS = "AppStarts:Int:ObmeNixRatingHandler";
    public static final int APP_START_REVIEW_TRIGGER = 3;
    private SharedPreferences sharedPreferences;

    @Override
    public boolean evaluate() {
        // Exact equality, so counts of 2 or 4 fail, and once apply has pushed the count past three
        // this never passes again.
        return getCurrentAppBoots() == APP_START_REVIEW_TRIGGER;
    }

    @Override
    public void apply() {
        int appBoots = getCurrentAppBoots();
        // The pre-increment stores the read value plus one, so an absent count of 0 becomes 1.
        sharedPreferences.edit().putInt(SHARED_PREF_APP_STARTS,++appBoots).apply();
    }

    @Override
    public boolean isInternal() {
        return false;
    }

    @Override
    public void setSharedPreferences(final SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    @Override
    public String getName() {
        return BOOT_RULE_NAME;
    }

    private int getCurrentAppBoots() {
        return sharedPreferences.getInt(SHARED_PREF_APP_STARTS, 0);
    }
}
