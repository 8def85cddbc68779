/*
 * Contract for registering named rating rules, updating one rule by name, and starting the rating
 * prompt when the rules allow it.
 */
package com.obmenix.ma.android.rating;

import android.content.Context;

import com.obmenix.ma.android.providers.OptionsProvider;
import com.obmenix.ma.android.rating.rules.Rule;

import java.util.List;

public interface RatingHandler {

    void setRules(List<Rule> rules);

    void applyRule(String ruleName);

    void evaluateRule(String ruleName, Context context, ObmeNixRatingHandler.ActionsListener actionListener, OptionsProvider optionsProvider);
}
