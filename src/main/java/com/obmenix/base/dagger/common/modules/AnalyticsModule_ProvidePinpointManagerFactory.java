/*
 * Supplies a PinpointManager by taking a PinpointConfiguration from its provider and passing it to
 * AnalyticsModule.providePinpointManager. The static helper lets a caller build the manager
 * directly from an explicit module and configuration.
 */
package com.obmenix.base.dagger.common.modules;

import com.amazonaws.mobileconnectors.pinpoint.PinpointConfiguration;
import com.amazonaws.mobileconnectors.pinpoint.PinpointManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvidePinpointManagerFactory implements Factory<PinpointManager> {
  private final AnalyticsModule module;

  private final Provider<PinpointConfiguration> pinpointConfigProvider;

  public AnalyticsModule_ProvidePinpointManagerFactory(
      AnalyticsModule module, Provider<PinpointConfiguration> pinpointConfigProvider) {
    this.module = module;
    this.pinpointConfigProvider = pinpointConfigProvider;
  }

  @Override
  public PinpointManager get() {
    // This class keeps no manager, so each call fetches the configuration again and calls the
    // module again.
    return providePinpointManager(module, pinpointConfigProvider.get());
  }

  public static AnalyticsModule_ProvidePinpointManagerFactory create(
      AnalyticsModule module, Provider<PinpointConfiguration> pinpointConfigProvider) {
    return new AnalyticsModule_ProvidePinpointManagerFactory(module, pinpointConfigProvider);
  }

  public static PinpointManager providePinpointManager(
      AnalyticsModule instance, PinpointConfiguration pinpointConfig) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // this method never returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePinpointManager(pinpointConfig));
  }
}
