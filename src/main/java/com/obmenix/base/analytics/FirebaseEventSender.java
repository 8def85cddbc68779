/*
 * Turns an Event into a Firebase Analytics log entry by copying the event's metrics and attributes
 * into a Bundle, adding the injected global attributes and metrics, and logging it under the
 * event's name.
 */
package com.obmenix.base.analytics;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.obmenix.base.dagger.common.modules.GlobalAttributes;
import com.obmenix.base.dagger.common.modules.GlobalMetrics;

import java.util.Map;

import javax.inject.Inject;

public class FirebaseEventSender implements EventTracker.Sender {
    FirebaseAnalytics firebaseAnalytics;
    private final Map<String, String> globalAttributes;
    private final Map<String, Double> globalMetrics;

    @Inject
    public FirebaseEventSender(FirebaseAnalytics firebaseAnalytics,
                               @GlobalAttributes Map<String, String> globalAttributes,
                               @GlobalMetrics Map<String, Double> globalMetrics) {
        this.firebaseAnalytics = firebaseAnalytics;
        this.globalAttributes = globalAttributes;
        this.globalMetrics = globalMetrics;
    }

    @Override
    public void sendEvent(Event event) {
        final Bundle properties = new Bundle();
        // Event metrics are narrowed to float here, whereas the global metrics below keep full
        // double precision.
        event.forEachMetric((s, d) -> properties.putFloat(s, d.floatValue()));
        event.forEachAttribute((s, s1) -> properties.putString(s, s1));

        // Global entries are written after the event's own, so on a shared key the global value
        // replaces the event's, since a Bundle keeps one value per key.
        for (Map.Entry<String, String> entry : globalAttributes.entrySet()) {
            properties.putString(entry.getKey(), entry.getValue());
        }

        for (Map.Entry<String, Double> entry : globalMetrics.entrySet()) {
            properties.putDouble(entry.getKey(), entry.getValue());
        }

        firebaseAnalytics.logEvent(event.getName(), properties);
    }

    @Override
    public void sendScreenView(ScreenViewEvent event) {
    }
}
