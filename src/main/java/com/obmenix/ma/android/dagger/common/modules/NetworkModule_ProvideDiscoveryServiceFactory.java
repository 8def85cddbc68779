/*
 * Produces the ScfDiscoveryRepo by taking an SCFService from its provider and passing it to the
 * module's provideDiscoveryService. Each get() resolves the service and calls the module again,
 * since no repo is held here, and a null repo ends in a NullPointerException.
 */
package com.obmenix.ma.android.dagger.common.modules;

import com.obmenix.base.api.SCFService;
import com.obmenix.base.repository.ScfDiscoveryRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideDiscoveryServiceFactory implements Factory<ScfDiscoveryRepo> {
  private final NetworkModule module;

  private final Provider<SCFService> scfProvider;

  public NetworkModule_ProvideDiscoveryServiceFactory(NetworkModule module,
      Provider<SCFService> scfProvider) {
    this.module = module;
    this.scfProvider = scfProvider;
  }

  @Override
  public ScfDiscoveryRepo get() {
    // The SCFService is resolved before the module runs, so a failure in that provider means
    // provideDiscoveryService is never called.
    return provideDiscoveryService(module, scfProvider.get());
  }

  public static NetworkModule_ProvideDiscoveryServiceFactory create(NetworkModule module,
      Provider<SCFService> scfProvider) {
    return new NetworkModule_ProvideDiscoveryServiceFactory(module, scfProvider);
  }

  public static ScfDiscoveryRepo provideDiscoveryService(NetworkModule instance, SCFService scf) {
    return Preconditions.checkNotNullFromProvides(instance.provideDiscoveryService(scf));
  }
}
