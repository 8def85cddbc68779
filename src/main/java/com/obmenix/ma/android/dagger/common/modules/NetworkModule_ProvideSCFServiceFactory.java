/*
 * Creates SCFService instances by passing a Retrofit client from its provider to
 * NetworkModule.provideSCFService. Both get() and the static provideSCFService route through the
 * same null check, and create simply wraps the module and provider in a new factory.
 */
package com.obmenix.ma.android.dagger.common.modules;

import com.obmenix.base.api.SCFService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideSCFServiceFactory implements Factory<SCFService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideSCFServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SCFService get() {
    // Retrofit is requested on every get(), and the result is not cached, so repeated calls run
    // the module method again.
    return provideSCFService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideSCFServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideSCFServiceFactory(module, retrofitProvider);
  }

  public static SCFService provideSCFService(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideSCFService(retrofit));
  }
}
