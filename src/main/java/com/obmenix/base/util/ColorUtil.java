/*
 * Turns a color string into a color int, returning defaultColorHex for null input or when
 * Color.parseColor rejects the string, which also sends an info event.
 */
package com.obmenix.base.util;

import android.graphics.Color;

public class ColorUtil {
    public static int parseColor(String colorString, int defaultColorHex) {
        int colorHex = defaultColorHex;

        if (colorString == null) {
            return colorHex;
        }

        try {
            colorHex = Color.parseColor(colorString);
        }
        catch (IllegalArgumentException e) {
            SentryUtil.sendInfoEvent("invalid color string: " + colorString);
        }

        return colorHex;
    }
}
