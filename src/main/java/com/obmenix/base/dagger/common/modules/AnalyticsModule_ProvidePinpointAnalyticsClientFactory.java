package com.obmenix.base.dagger.common.modules;

import com.amazonaws.mobileconnectors.pinpoint.PinpointManager;
import com.amazonaws.mobileconnectors.pinpoint.analytics.AnalyticsClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory that asks the PinpointManager from its provider for the analytics client.
 */
public final class AnalyticsModule_ProvidePinpointAnalyticsClientFactory implements Factory<AnalyticsClient> {
  private final AnalyticsModule module;

  private final Provider<PinpointManager> pinpointManagerProvider;

  public AnalyticsModule_ProvidePinpointAnalyticsClientFactory(AnalyticsModule module, Provider<PinpointManager> pinpointManagerProvider) {
    this.module = module;
    this.pinpointManagerProvider = pinpointManagerProvider;
  }

  @Override
  public AnalyticsClient get() {
    // Each get() resolves the manager provider first. The manager binding is the singleton, this
    // factory is not.
    return providePinpointAnalyticsClient(module, pinpointManagerProvider.get());
  }

  public static AnalyticsModule_ProvidePinpointAnalyticsClientFactory create(AnalyticsModule module, Provider<PinpointManager> pinpointManagerProvider) {
    return new AnalyticsModule_ProvidePinpointAnalyticsClientFactory(module, pinpointManagerProvider);
  }

  public static AnalyticsClient providePinpointAnalyticsClient(AnalyticsModule instance, PinpointManager pinpointManager) {
    // Throws NullPointerException if the manager hands back a null client.
    return Preconditions.checkNotNullFromProvides(instance.providePinpointAnalyticsClient(pinpointManager));
  }
}
