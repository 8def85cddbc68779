/*
 * Internal rule that allows at most one prompt per calendar day by storing the date formatted by
 * DateUtil and comparing it with today's.
 */
package com.obmenix.ma.android.rating.rules;

import android.content.SharedPreferences;

import com.obmenix.base.util.DateUtil;

import java.util.Date;

public class OncePerDayRule implements Rule {

    public static final String ONCE_PER_DAY_RULE_NAME = "OncePerDayRule";
    private static final String SHARED_PREF_LAST_TIME_SHOWED = "LastTimeShowed:String:ObmeNixRatingHandler";
    private SharedPreferences sharedPreferences;

    @Override
    public boolean evaluate() {
        // Passes unless the stored string equals today's formatted date, so after apply runs it
        // fails until the formatted date changes.
        return !sharedPreferences.getString(SHARED_PREF_LAST_TIME_SHOWED, "").equals(
                DateUtil.toYearMonthDayFormat(new Date()));
    }

    @Override
    public boolean isInternal() {
        return true;
    }

    @Override
    public void apply() {
        // Takes the current device date at the moment of the call, so the day boundary follows
        // DateUtil's year-month-day formatting.
        sharedPreferences.edit().putString(SHARED_PREF_LAST_TIME_SHOWED,
                DateUtil.toYearMonthDayFormat(new Date())).apply();
    }

    @Override
    public void setSharedPreferences(final SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    @Override
    public String getName() {
        return ONCE_PER_DAY_RULE_NAME;
    }
}
