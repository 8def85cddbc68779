/*
 * Counts user reports in the shared preferences and passes on every fifth count, starting at one.
 */
package com.obmenix.ma.android.rating.rules;

import android.content.SharedPreferences;

public class ReportsRule implements  Rule {

    public static final String REPORTS_RULE_NAME = "ReportsRule";
    private static final String SHARED_PREF_USER_REPORTS = "UserReports:Int:ObmeNixRatingHandler";
    private static final int USER_REPORT_REVIEW_TRIGGER = 5;
    private SharedPreferences sharedPreferences;

    @Override
    public boolean evaluate() {
        // Passes when the count mod 5 equals 1: counts 1, 6 and 11 pass, while 0 (no reports) and
        // 5 fail.
        return getCurrentUserReports() % USER_REPORT_REVIEW_TRIGGER == 1;
    }

    @Override
    public void apply() {
        int userReports = getCurrentUserReports();
        // Stores the read count plus one, from 0 when absent. If apply runs before evaluate, the
        // first report reads 1 and passes.
        sharedPreferences.edit().putInt(SHARED_PREF_USER_REPORTS,++userReports).apply();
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
        return REPORTS_RULE_NAME;
    }

    private int getCurrentUserReports() {
        return sharedPreferences.getInt(SHARED_PREF_USER_REPORTS, 0);
    }

}
