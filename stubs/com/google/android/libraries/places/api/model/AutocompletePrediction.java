// Stand-in for Google Places' AutocompletePrediction (see api/Places.java): one suggestion for a query, with its place
// id (which fetchPlace answers) and its text. Given a CharacterStyle, the text comes back with the words of the
// query marked in that style.
package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.style.CharacterStyle;

import java.util.Locale;

public final class AutocompletePrediction {
    private final String placeId;
    private final String primaryText;
    private final String secondaryText;
    private final String query;

    /** Made by the stand-in's client from a Geocoder address. */
    public AutocompletePrediction(String placeId, String primaryText, String secondaryText, String query) {
        this.placeId = placeId;
        this.primaryText = primaryText == null ? "" : primaryText;
        this.secondaryText = secondaryText == null ? "" : secondaryText;
        this.query = query == null ? "" : query;
    }

    public String getPlaceId() {
        return placeId;
    }

    public SpannableString getFullText(CharacterStyle matchStyle) {
        String full = secondaryText.isEmpty() ? primaryText : primaryText + ", " + secondaryText;
        return styled(full, matchStyle);
    }

    public SpannableString getPrimaryText(CharacterStyle matchStyle) {
        return styled(primaryText, matchStyle);
    }

    public SpannableString getSecondaryText(CharacterStyle matchStyle) {
        return styled(secondaryText, matchStyle);
    }

    private SpannableString styled(String text, CharacterStyle matchStyle) {
        SpannableString result = new SpannableString(text);
        if (matchStyle == null) {
            return result;
        }
        String lower = text.toLowerCase(Locale.ROOT);
        for (String word : query.toLowerCase(Locale.ROOT).split("[\\s,]+")) {
            if (word.isEmpty()) continue;
            int from = 0;
            int at;
            while ((at = lower.indexOf(word, from)) >= 0) {
                result.setSpan(CharacterStyle.wrap(matchStyle), at, at + word.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                from = at + word.length();
            }
        }
        return result;
    }

    @Override
    public String toString() {
        return "AutocompletePrediction{placeId=" + placeId + ", text=" + getFullText(null) + "}";
    }
}
