package com.obmenix.base.dagger.common.modules;

import com.amazonaws.mobileconnectors.pinpoint.PinpointConfiguration;
import com.obmenix.base.config.BuildInfo;
import com.obmenix.base.service.AppBuild;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the Pinpoint configuration. It needs the app build and build info providers.
 */
public final class AnalyticsModule_ProvidePinpointConfigurationFactory implements Factory<PinpointConfiguration> {
  private final AnalyticsModule module;

  private final Provider<AppBuild> appBuildProvider;

  private final Provider<BuildInfo> buildInfoProvider;

  public AnalyticsModule_ProvidePinpointConfigurationFactory(AnalyticsModule module, Provider<AppBuild> appBuildProvider, Provider<BuildInfo> buildInfoProvider) {
    this.module = module;
    this.appBuildProvider = appBuildProvider;
    this.buildInfoProvider = buildInfoProvider;
  }

  @Override
  public PinpointConfiguration get() {
    // Resolves both providers, in parameter order, before calling the module. It caches nothing,
    // so each call builds a new configuration.
    return providePinpointConfiguration(module, appBuildProvider.get(), buildInfoProvider.get());
  }

  public static AnalyticsModule_ProvidePinpointConfigurationFactory create(AnalyticsModule module, Provider<AppBuild> appBuildProvider, Provider<BuildInfo> buildInfoProvider) {
    return new AnalyticsModule_ProvidePinpointConfigurationFactory(module, appBuildProvider, buildInfoProvider);
  }

  public static PinpointConfiguration providePinpointConfiguration(AnalyticsModule instance, AppBuild appBuild, BuildInfo buildInfo) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePinpointConfiguration(appBuild, buildInfo));
  }
}
