package com.obmenix.base.dagger.common.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

/**
 * Takes no providers because provideGlobalMetrics has no parameters.
 */
public final class AnalyticsModule_ProvideGlobalMetricsFactory implements Factory<Map<String, Double>> {
  private final AnalyticsModule module;

  public AnalyticsModule_ProvideGlobalMetricsFactory(AnalyticsModule module) {
    this.module = module;
  }

  @Override
  public Map<String, Double> get() {
    return provideGlobalMetrics(module);
  }

  public static AnalyticsModule_ProvideGlobalMetricsFactory create(AnalyticsModule module) {
    return new AnalyticsModule_ProvideGlobalMetricsFactory(module);
  }

  public static Map<String, Double> provideGlobalMetrics(AnalyticsModule instance) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideGlobalMetrics());
  }
}
