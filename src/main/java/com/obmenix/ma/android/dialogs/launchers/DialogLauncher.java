/*
 * Contract for showing a dialog in an activity in response to an Event.
 */
package com.obmenix.ma.android.dialogs.launchers;

import androidx.fragment.app.FragmentActivity;

import com.obmenix.ma.android.events.Event;

public interface DialogLauncher {
    void showDialog(Event event, FragmentActivity activity);
}
