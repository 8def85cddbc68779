/*
 * Turns a ScfDiscoveryRepo into a RemoteStringsRepo by delegating to
 * NetworkModule.provideRemoteStringService. The get() method resolves the discovery repository
 * from its provider first, and the static provideRemoteStringService method performs the call plus
 * a null check, so both paths fail the same way if the module yields null.
 */
package com.obmenix.ma.android.dagger.common.modules;

import com.obmenix.base.repository.RemoteStringsRepo;
import com.obmenix.base.repository.ScfDiscoveryRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideRemoteStringServiceFactory implements Factory<RemoteStringsRepo> {
  private final NetworkModule module;

  private final Provider<ScfDiscoveryRepo> repoScfProvider;

  public NetworkModule_ProvideRemoteStringServiceFactory(NetworkModule module,
      Provider<ScfDiscoveryRepo> repoScfProvider) {
    this.module = module;
    this.repoScfProvider = repoScfProvider;
  }

  @Override
  public RemoteStringsRepo get() {
    // The discovery repository must be obtainable from its provider before the module method can
    // run, since it is the only input.
    return provideRemoteStringService(module, repoScfProvider.get());
  }

  public static NetworkModule_ProvideRemoteStringServiceFactory create(NetworkModule module,
      Provider<ScfDiscoveryRepo> repoScfProvider) {
    return new NetworkModule_ProvideRemoteStringServiceFactory(module, repoScfProvider);
  }

  public static RemoteStringsRepo provideRemoteStringService(NetworkModule instance,
      ScfDiscoveryRepo repoScf) {
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteStringService(repoScf));
  }
}
