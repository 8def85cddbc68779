/*
 * Classifies incoming intents as view deep links on the app's URI authority, share intents
 * carrying one or several items, or intents tagged with a notice extra.
 */
package com.obmenix.ma.android.util;

import android.content.Intent;
import android.content.UriMatcher;
import android.net.Uri;

import org.apache.commons.lang3.StringUtils;

public class IntentUtil {

    public static final String INTENT_URI_AUTHORITY = "app.example";
    public static final String REPORT_PATH = "/report";
    /**
     * The asterisk is a UriMatcher wildcard for one path segment, so /issues/42 matches while
     * /issues/42/x does not.
     */
    public static final String ISSUES_PATH = "/issues/*";
    public static final int URI_MATCH = 1;

    public static boolean isDeepLink(Intent intent, String expectedPath) {
        // A new matcher is built on each call because the path to test arrives as a parameter.
        UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        boolean match = false;
        if (intent == null) {
            return false;
        }

        String action = intent.getAction();
        // Only ACTION_VIEW intents are matched. Any other action, or a missing data Uri, gives
        // false.
        if (!StringUtils.isEmpty(action) && action.equals(Intent.ACTION_VIEW)) {

            Uri intentData = intent.getData();
            if (intentData == null) {
                return false;
            }
            // The pattern holds only authority and path, so any scheme with this authority and a
            // matching path counts.
            uriMatcher.addURI(INTENT_URI_AUTHORITY, expectedPath, URI_MATCH);

            if (uriMatcher.match(intentData) == URI_MATCH) {
                match = true;
            }
        }
        return match;
    }

    public static boolean isShareImageIntent(Intent intent) {
        if (intent == null) {
            return false;
        }
        String action = intent.getAction();
        return Intent.ACTION_SEND.equals(action) || Intent.ACTION_SEND_MULTIPLE.equals(action);
    }

    public static boolean isNoticeIntent(Intent intent) {
        // The intent must not be null. Only the presence of the extra is tested, not its value.
        return intent.hasExtra("scf_notice_intent");
    }
}
