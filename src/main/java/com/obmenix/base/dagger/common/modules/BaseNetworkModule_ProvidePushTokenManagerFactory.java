/*
 * Supplies a PushTokenManager built by BaseNetworkModule.providePushTokenManager from the
 * SCFService that get resolves from its provider. The static providePushTokenManager method lets a
 * caller build the manager straight from a module and a service.
 */
package com.obmenix.base.dagger.common.modules;

import com.obmenix.base.api.SCFService;
import com.obmenix.base.pushNotification.PushTokenManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class BaseNetworkModule_ProvidePushTokenManagerFactory implements Factory<PushTokenManager> {
  private final BaseNetworkModule module;

  private final Provider<SCFService> scfServiceProvider;

  public BaseNetworkModule_ProvidePushTokenManagerFactory(BaseNetworkModule module,
      Provider<SCFService> scfServiceProvider) {
    this.module = module;
    this.scfServiceProvider = scfServiceProvider;
  }

  @Override
  public PushTokenManager get() {
    // The service is resolved on every call, and the module method runs again each time.
    return providePushTokenManager(module, scfServiceProvider.get());
  }

  public static BaseNetworkModule_ProvidePushTokenManagerFactory create(BaseNetworkModule module,
      Provider<SCFService> scfServiceProvider) {
    return new BaseNetworkModule_ProvidePushTokenManagerFactory(module, scfServiceProvider);
  }

  /**
   * The parameter is named SCFService, the same as its type. Java resolves that name to the
   * variable in the expression below, so the call passes the resolved service and not the type.
   */
  public static PushTokenManager providePushTokenManager(BaseNetworkModule instance,
      SCFService SCFService) {
    // Rejects a null manager from the module with an exception.
    return Preconditions.checkNotNullFromProvides(instance.providePushTokenManager(SCFService));
  }
}
