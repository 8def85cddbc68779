/*
 * Builds and shows Snackbars inside one Activity, anchored on the view with id snackbarLocation
 * or, when no such view is found, the view with id content; the resource-id overloads first turn
 * the id into text with Activity.getString.
 */
package com.obmenix.base.util;

import android.app.Activity;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 * Utility class for showing Snackbar
 */
public class SnackbarUtil {
    private final Activity activity;
    private final int content;
    private final int snackbarLocation;

    /**
     * The anchor id comes before the fallback content id here, while the fields are assigned in
     * the opposite order.
     */
    public SnackbarUtil(final Activity activity, final int snackbarLocation, final int content) {
        this.activity = activity;
        this.content = content;
        this.snackbarLocation = snackbarLocation;
    }

    public Snackbar createSnackbar(String message, int duration) {
        View view = activity.findViewById(snackbarLocation);
        if (view ==  null) {
            view = activity.findViewById(content);
        }

        return Snackbar.make(view,
                message,
                duration);
    }

    public Snackbar createSnackbar(int resId, int duration) {
        return createSnackbar(activity.getString(resId), duration);
    }

    public void showSnackbar(String message, int duration) {
        Snackbar snackbar = createSnackbar(message, duration);
        snackbar.show();
    }

    public void showSnackbar(int resId, int duration) {
        showSnackbar(activity.getString(resId), duration);
    }
}
