package com.obmenix.base.analytics;

import com.amazonaws.mobileconnectors.pinpoint.analytics.AnalyticsClient;
import com.amazonaws.mobileconnectors.pinpoint.analytics.AnalyticsEvent;
import com.obmenix.base.dagger.common.modules.GlobalAttributes;
import com.obmenix.base.dagger.common.modules.GlobalMetrics;

import java.util.Map;

import javax.inject.Inject;

/**
 * Sends each event to Amazon Pinpoint, attaching the injected global attributes and metrics to
 * every event.
 */
public class AwsPinpointEventSender implements EventTracker.Sender {
    AnalyticsClient analyticsClient;
    private final Map<String, String> globalAttributes;
    private final Map<String, Double> globalMetrics;

    @Inject
    public AwsPinpointEventSender(AnalyticsClient analyticsClient,
            @GlobalAttributes Map<String, String> globalAttributes,
            @GlobalMetrics Map<String, Double> globalMetrics) {
        this.analyticsClient = analyticsClient;
        this.globalAttributes = globalAttributes;
        this.globalMetrics = globalMetrics;
    }

    @Override
    public void sendEvent(Event event) {
        AnalyticsEvent analyticsEvent = analyticsClient.createEvent(event.getName());
        event.forEachAttribute(analyticsEvent::addAttribute);
        event.forEachMetric(analyticsEvent::addMetric);

        // Global values are added after the event's own, so on a shared key the global one is
        // added last.
        for (Map.Entry<String, String> attr : globalAttributes.entrySet()) {
            analyticsEvent.addAttribute(attr.getKey(), attr.getValue());
        }

        for (Map.Entry<String, Double> metric : globalMetrics.entrySet()) {
            analyticsEvent.addMetric(metric.getKey(), metric.getValue());
        }

        // recordEvent only queues the event; submitEvents then tries to upload the queue, so every
        // event triggers an upload attempt.
        analyticsClient.recordEvent(analyticsEvent);
        analyticsClient.submitEvents();
    }

    @Override
    public void sendScreenView(ScreenViewEvent event) {
        sendEvent(event);
    }
}
