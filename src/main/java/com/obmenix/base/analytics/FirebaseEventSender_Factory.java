/*
 * Dagger factory for FirebaseEventSender: create stores the three providers, and each get call
 * pulls a value from every provider and passes them to newInstance, which calls the injected
 * constructor.
 */
package com.obmenix.base.analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class FirebaseEventSender_Factory implements Factory<FirebaseEventSender> {
  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<Map<String, String>> globalAttributesProvider;

  private final Provider<Map<String, Double>> globalMetricsProvider;

  public FirebaseEventSender_Factory(
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<Map<String, String>> globalAttributesProvider,
      Provider<Map<String, Double>> globalMetricsProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.globalAttributesProvider = globalAttributesProvider;
    this.globalMetricsProvider = globalMetricsProvider;
  }

  @Override
  public FirebaseEventSender get() {
    // A new FirebaseEventSender is built on every call; whether its FirebaseAnalytics and maps are
    // shared depends on what the providers return.
    return newInstance(
        firebaseAnalyticsProvider.get(),
        globalAttributesProvider.get(),
        globalMetricsProvider.get());
  }

  public static FirebaseEventSender_Factory create(
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<Map<String, String>> globalAttributesProvider,
      Provider<Map<String, Double>> globalMetricsProvider) {
    return new FirebaseEventSender_Factory(
        firebaseAnalyticsProvider, globalAttributesProvider, globalMetricsProvider);
  }

  /**
   * Builds the sender directly from ready values without going through the providers, so it can be
   * called without a Dagger graph.
   */
  public static FirebaseEventSender newInstance(
      FirebaseAnalytics firebaseAnalytics,
      Map<String, String> globalAttributes,
      Map<String, Double> globalMetrics) {
    return new FirebaseEventSender(firebaseAnalytics, globalAttributes, globalMetrics);
  }
}
