/*
 * Supplies SCFService by resolving a Retrofit instance and passing it to
 * BaseNetworkModule.provideSCFService. The discovery repo and push token manager factories here
 * both take this service type as their input.
 */
package com.obmenix.base.dagger.common.modules;

import com.obmenix.base.api.SCFService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings("all")
public final class BaseNetworkModule_ProvideSCFServiceFactory implements Factory<SCFService> {
  private final BaseNetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public BaseNetworkModule_ProvideSCFServiceFactory(BaseNetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SCFService get() {
    // No instance is kept here; each get re-resolves Retrofit and calls the module again.
    return provideSCFService(module, retrofitProvider.get());
  }

  public static BaseNetworkModule_ProvideSCFServiceFactory create(BaseNetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new BaseNetworkModule_ProvideSCFServiceFactory(module, retrofitProvider);
  }

  public static SCFService provideSCFService(BaseNetworkModule instance, Retrofit retrofit) {
    // A null return from provideSCFService raises an exception here.
    return Preconditions.checkNotNullFromProvides(instance.provideSCFService(retrofit));
  }
}
