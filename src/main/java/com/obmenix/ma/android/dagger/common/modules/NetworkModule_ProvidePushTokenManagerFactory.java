/*
 * Builds PushTokenManager instances by pulling an SCFService from its provider and passing it to
 * NetworkModule.providePushTokenManager, then rejecting a null result. The create method wraps the
 * module and provider, and the static providePushTokenManager method works without a Provider when
 * the service is already at hand.
 */
package com.obmenix.ma.android.dagger.common.modules;

import com.obmenix.base.api.SCFService;
import com.obmenix.base.pushNotification.PushTokenManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidePushTokenManagerFactory implements Factory<PushTokenManager> {
  private final NetworkModule module;

  private final Provider<SCFService> scfServiceProvider;

  public NetworkModule_ProvidePushTokenManagerFactory(NetworkModule module,
      Provider<SCFService> scfServiceProvider) {
    this.module = module;
    this.scfServiceProvider = scfServiceProvider;
  }

  @Override
  public PushTokenManager get() {
    // Each call asks the provider for the service afresh, so this factory never holds a
    // PushTokenManager between calls.
    return providePushTokenManager(module, scfServiceProvider.get());
  }

  public static NetworkModule_ProvidePushTokenManagerFactory create(NetworkModule module,
      Provider<SCFService> scfServiceProvider) {
    return new NetworkModule_ProvidePushTokenManagerFactory(module, scfServiceProvider);
  }

  public static PushTokenManager providePushTokenManager(NetworkModule instance,
      SCFService scfService) {
    return Preconditions.checkNotNullFromProvides(instance.providePushTokenManager(scfService));
  }
}
