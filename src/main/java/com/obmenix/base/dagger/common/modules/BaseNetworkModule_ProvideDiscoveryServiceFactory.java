/*
 * Supplies a ScfDiscoveryRepo by taking an SCFService from its provider and passing it to
 * BaseNetworkModule.provideDiscoveryService. The static create method builds the factory. The
 * static provideDiscoveryService method lets a caller get the repo directly from a module and a
 * service, without any provider.
 */
package com.obmenix.base.dagger.common.modules;

import com.obmenix.base.api.SCFService;
import com.obmenix.base.repository.ScfDiscoveryRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class BaseNetworkModule_ProvideDiscoveryServiceFactory implements Factory<ScfDiscoveryRepo> {
  private final BaseNetworkModule module;

  private final Provider<SCFService> scfProvider;

  public BaseNetworkModule_ProvideDiscoveryServiceFactory(BaseNetworkModule module,
      Provider<SCFService> scfProvider) {
    this.module = module;
    this.scfProvider = scfProvider;
  }

  @Override
  public ScfDiscoveryRepo get() {
    // The SCFService is resolved only when get runs, not when the factory is built.
    return provideDiscoveryService(module, scfProvider.get());
  }

  public static BaseNetworkModule_ProvideDiscoveryServiceFactory create(BaseNetworkModule module,
      Provider<SCFService> scfProvider) {
    return new BaseNetworkModule_ProvideDiscoveryServiceFactory(module, scfProvider);
  }

  public static ScfDiscoveryRepo provideDiscoveryService(BaseNetworkModule instance,
      SCFService scf) {
    // checkNotNullFromProvides throws if the module method returns null, so a null repo fails here
    // instead of further on.
    return Preconditions.checkNotNullFromProvides(instance.provideDiscoveryService(scf));
  }
}
