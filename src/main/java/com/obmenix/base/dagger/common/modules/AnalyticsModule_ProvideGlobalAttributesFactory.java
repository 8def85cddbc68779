package com.obmenix.base.dagger.common.modules;

import com.obmenix.base.config.BuildInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideGlobalAttributesFactory implements Factory<Map<String, String>> {
  private final AnalyticsModule module;

  private final Provider<BuildInfo> buildInfoProvider;

  public AnalyticsModule_ProvideGlobalAttributesFactory(AnalyticsModule module, Provider<BuildInfo> buildInfoProvider) {
    this.module = module;
    this.buildInfoProvider = buildInfoProvider;
  }

  @Override
  public Map<String, String> get() {
    // Each call builds a new unmodifiable map, because this factory holds no instance.
    return provideGlobalAttributes(module, buildInfoProvider.get());
  }

  public static AnalyticsModule_ProvideGlobalAttributesFactory create(AnalyticsModule module, Provider<BuildInfo> buildInfoProvider) {
    return new AnalyticsModule_ProvideGlobalAttributesFactory(module, buildInfoProvider);
  }

  public static Map<String, String> provideGlobalAttributes(AnalyticsModule instance, BuildInfo buildInfo) {
    // A null map from the module throws NullPointerException rather than being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideGlobalAttributes(buildInfo));
  }
}
