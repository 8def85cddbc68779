/*
 * Supplies a RemoteStringsRepo by resolving a ScfDiscoveryRepo from repoScfProvider and passing it
 * to BaseNetworkModule.provideRemoteStringService. The repo therefore comes after a discovery repo
 * in the graph; the discovery factory in this package is one way that repo is built from an
 * SCFService.
 */
package com.obmenix.base.dagger.common.modules;

import com.obmenix.base.repository.RemoteStringsRepo;
import com.obmenix.base.repository.ScfDiscoveryRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class BaseNetworkModule_ProvideRemoteStringServiceFactory implements Factory<RemoteStringsRepo> {
  private final BaseNetworkModule module;

  private final Provider<ScfDiscoveryRepo> repoScfProvider;

  public BaseNetworkModule_ProvideRemoteStringServiceFactory(BaseNetworkModule module,
      Provider<ScfDiscoveryRepo> repoScfProvider) {
    this.module = module;
    this.repoScfProvider = repoScfProvider;
  }

  @Override
  public RemoteStringsRepo get() {
    // The discovery repo is pulled from its provider on each call, so building the factory never
    // triggers it.
    return provideRemoteStringService(module, repoScfProvider.get());
  }

  public static BaseNetworkModule_ProvideRemoteStringServiceFactory create(BaseNetworkModule module,
      Provider<ScfDiscoveryRepo> repoScfProvider) {
    return new BaseNetworkModule_ProvideRemoteStringServiceFactory(module, repoScfProvider);
  }

  public static RemoteStringsRepo provideRemoteStringService(BaseNetworkModule instance,
      ScfDiscoveryRepo scf) {
    // If provideRemoteStringService returns null, this throws instead of returning it.
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteStringService(scf));
  }
}
