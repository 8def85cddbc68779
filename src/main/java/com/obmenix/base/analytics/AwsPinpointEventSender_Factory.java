package com.obmenix.base.analytics;

import com.amazonaws.mobileconnectors.pinpoint.analytics.AnalyticsClient;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

/**
 * Builds AwsPinpointEventSender from its three providers.
 */
public final class AwsPinpointEventSender_Factory implements Factory<AwsPinpointEventSender> {
  private final Provider<AnalyticsClient> analyticsClientProvider;

  private final Provider<Map<String, String>> globalAttributesProvider;

  private final Provider<Map<String, Double>> globalMetricsProvider;

  public AwsPinpointEventSender_Factory(
      Provider<AnalyticsClient> analyticsClientProvider,
      Provider<Map<String, String>> globalAttributesProvider,
      Provider<Map<String, Double>> globalMetricsProvider) {
    this.analyticsClientProvider = analyticsClientProvider;
    this.globalAttributesProvider = globalAttributesProvider;
    this.globalMetricsProvider = globalMetricsProvider;
  }

  /**
   * Asks every provider again on each call, so each get() builds a new sender from whatever the
   * providers currently return.
   */
  @Override
  public AwsPinpointEventSender get() {
    return newInstance(
        analyticsClientProvider.get(), globalAttributesProvider.get(), globalMetricsProvider.get());
  }

  public static AwsPinpointEventSender_Factory create(
      Provider<AnalyticsClient> analyticsClientProvider,
      Provider<Map<String, String>> globalAttributesProvider,
      Provider<Map<String, Double>> globalMetricsProvider) {
    return new AwsPinpointEventSender_Factory(
        analyticsClientProvider, globalAttributesProvider, globalMetricsProvider);
  }

  /**
   * Bypasses the providers; callers pass the client and the two global maps directly.
   */
  public static AwsPinpointEventSender newInstance(
      AnalyticsClient analyticsClient, Map<String, String> globalAttributes, Map<String, Double> globalMetrics) {
    return new AwsPinpointEventSender(analyticsClient, globalAttributes, globalMetrics);
  }
}
