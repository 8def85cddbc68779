/*
 * Decides when to ask the user for an app rating, and runs the chain of dialogs that asks. Rules
 * given to setRules share the handler's ratings SharedPreferences and are looked up by name.
 * applyRule updates one rule's stored state. evaluateRule opens the dialogs only when the options
 * allow prompts, every internal rule passes and the named rule passes. The dialog flow first
 * records today through the once-per-day rule, then reuses one AlertDialog.Builder: "great" leads
 * to the rating question and "not good" to the help question, and both can store the
 * don't-bother-me mark and report back through ActionsListener. setRules must run before any rule
 * name is applied or evaluated, or the name lookup throws.
 */
package com.obmenix.ma.android.rating;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.obmenix.base.config.BuildInfo;
import com.obmenix.ma.android.R;
import com.obmenix.ma.android.help.HelpActivity;
import com.obmenix.ma.android.providers.OptionsProvider;
import com.obmenix.ma.android.rating.rules.DontBotherMeRule;
import com.obmenix.ma.android.rating.rules.OncePerDayRule;
import com.obmenix.ma.android.rating.rules.Rule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Named;

public class ObmeNixRatingHandler implements RatingHandler {

    /**
     * Analytics event names logged when the first question is answered "great" or "not good"; both
     * are sent with no parameters.
     */
    private static final String RATING_HANDLER_NEGATIVE_EVENT = "RatingHandlerNegativeEvent";
    private static final String RATING_HANDLER_POSITIVE_EVENT = "RatingHandlerPositiveEvent";
    /**
     * Rules are keyed by getName(), so a later rule with the same name replaces the earlier one.
     */
    private final Map<String, Rule> rules = new HashMap<>();
    private final SharedPreferences sharedPreferences;
    private final BuildInfo buildInfo;

    /**
     * The ratings-qualified preferences are handed to every rule in setRules, and all rules read
     * and write them.
     */
    public ObmeNixRatingHandler(@Named("ratings") SharedPreferences sharedPreferences,
                                    BuildInfo buildInfo) {
        this.sharedPreferences = sharedPreferences;
        this.buildInfo=buildInfo;
    }

    /**
     * Each rule gets the shared preferences before it is stored, so its evaluate and apply have
     * storage to use. Calling this again adds or replaces entries by name and never removes
     * earlier ones.
     */
    public void setRules(final List<Rule> ruleList) {
        for (Rule rule : ruleList) {
            rule.setSharedPreferences(sharedPreferences);
            rules.put(rule.getName(), rule);
        }
    }

    /**
     * An unknown name throws IllegalArgumentException. The dialog flow applies the once-per-day
     * and don't-bother-me rules, so both must be registered.
     */
    @Override
    public void applyRule(final String ruleName) {
        Rule rule = rules.get(ruleName);
        if (rule == null) {
            throw new IllegalArgumentException(ruleName + " not found");
        }
        rule.apply();
    }

    @Override
    public void evaluateRule(final String ruleName, final Context context,
                             final ActionsListener listener, final OptionsProvider optionsProvider) {
        // When prompts are turned off this returns before the name lookup, so an unknown name does
        // not throw in that case.
        if (!optionsProvider.showRatingsprompt()) {
            return;
        }
        Rule mainRule = rules.get(ruleName);
        if (mainRule == null) {
            throw new IllegalArgumentException(ruleName + " not found");
        }

        // Internal rules are checked first and short-circuit, so the main rule's evaluate is not
        // called when one of them fails. A main rule that is itself internal is evaluated twice.
        if (evaluateInternalRules() && mainRule.evaluate()) {
            startDialogFlow(context, listener);
        }
    }

    /**
     * Returns true when no rule is internal. Otherwise it returns false at the first failing
     * internal rule, visited in the HashMap's unspecified order, and non-internal rules are
     * skipped.
     */
    public boolean evaluateInternalRules() {
        final ArrayList<Rule> ruleArrayList = new ArrayList<>(rules.values());
        for (Rule rule : ruleArrayList) {
            if (rule.isInternal()) {
                if (!rule.evaluate()) {
                    return false;
                }
            }
        }
        return true;
    }

    private void startDialogFlow(Context context, ActionsListener listener) {
        // Today is recorded before any dialog appears, so a dismissed prompt still counts as the
        // day's one showing.
        applyRule(OncePerDayRule.ONCE_PER_DAY_RULE_NAME);
        showHowSCFIsWorkingDialog(context,
                new AlertDialog.Builder(context, R.style.SCF_AlertDialog_review), listener);
    }

    private void showHowSCFIsWorkingDialog(final Context context,
                                           final AlertDialog.Builder builder,
                                           final ActionsListener listener) {
        builder.setTitle(context.getString(R.string.how_is_scf_working,buildInfo.getAppTitle()));
        builder.setPositiveButton(context.getString(R.string.great),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // The same builder is passed on, so the next dialog keeps whatever
                        // settings it does not overwrite.
                        showRatingDialog(context, builder, listener);
                        FirebaseAnalytics.getInstance(context).logEvent(RATING_HANDLER_POSITIVE_EVENT, null);
                    }
                });

        builder.setNegativeButton(context.getString(R.string.not_good),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        showHelpDialog(context, builder, listener);
                        FirebaseAnalytics.getInstance(context).logEvent(RATING_HANDLER_NEGATIVE_EVENT, null);
                    }
                });
        builder.show();
    }

    private Bundle createRatingHandlerEventBundle(final boolean isWorkingGood) {
        final Bundle bundle = new Bundle();

        bundle.putBoolean("isWorkingGood", isWorkingGood);
        return bundle;
    }

    private void showHelpDialog(final Context context,
                                final AlertDialog.Builder builder,
                                final ActionsListener listener) {
        builder.setTitle(context.getString(R.string.let_us_know_how_we_can_help));

        // Inflates a checkbox layout for the never-ask-again choice; the box is read only when a
        // button is pressed.
        View view = View.inflate(context, R.layout.dialog_checkbox, null);
        final CheckBox checkBox = view.findViewById(R.id.dialog_checkbox);
        checkBox.setText(R.string.neverAskAgainText);

        builder.setView(view);
        builder.setPositiveButton(context.getString(R.string.okay),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // A checked box stores the don't-bother-me mark and tells the listener
                        // before the help screen opens; an unchecked box only opens help.
                        if (checkBox.isChecked()) {
                            applyRule(DontBotherMeRule.DONT_BOTHER_ME_RULE_NAME);
                            listener.onDontBotherMeAction();
                        }
                        context.startActivity(new Intent(context, HelpActivity.class));
                    }
                });

        builder.setNegativeButton(context.getString(R.string.not_now),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Same check as the positive button, but the dialog is only dismissed
                        // instead of opening help.
                        if (checkBox.isChecked()) {
                            applyRule(DontBotherMeRule.DONT_BOTHER_ME_RULE_NAME);
                            listener.onDontBotherMeAction();
                        }
                        dialog.dismiss();
                    }
                });
        builder.show();
    }

    private void showRatingDialog(final Context context,
                                  final AlertDialog.Builder builder,
                                  final ActionsListener listener) {
        // The don't-bother-me mark is stored as soon as the rating question is built, whichever
        // button is pressed next.
        applyRule(DontBotherMeRule.DONT_BOTHER_ME_RULE_NAME);
        builder.setTitle(context.getString(R.string.give_good_rating));

        builder.setPositiveButton(context.getString(R.string.yes_exclamation),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        showPlayStorePage(context);
                    }
                });

        builder.setNegativeButton(context.getString(R.string.not_now),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Only declining notifies the listener; "yes" just opens the store page.
                        listener.onRatingAction();
                        dialog.dismiss();
                    }
                });
        builder.show();
    }

    private void showPlayStorePage(final Context context) {
        // Builds the store details address from this app's package name and opens it with
        // ACTION_VIEW, so the system picks the app that shows it.
        final String appPackageName = context.getPackageName();

        String url = "https://play.google.com/store/apps/details?id=" + appPackageName;
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * Host callbacks: onRatingAction runs when the rating question is declined, and
     * onDontBotherMeAction runs when the never-ask-again box was checked on either help button.
     */
    public interface ActionsListener {
        void onRatingAction();

        void onDontBotherMeAction();
    }
}
