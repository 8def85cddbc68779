/*
 * Writes each event's toString to the Android log at info level under the SCFEventTracking tag.
 */
package com.obmenix.base.analytics;

import android.util.Log;

import javax.inject.Inject;

public class LogcatEventSender implements EventTracker.Sender {
    @Inject
    public LogcatEventSender() {
    }

    @Override
    public void sendEvent(Event event) {
        Log.i("SCFEventTracking", event.toString());
    }

    @Override
    public void sendScreenView(ScreenViewEvent event) {
    }
}
