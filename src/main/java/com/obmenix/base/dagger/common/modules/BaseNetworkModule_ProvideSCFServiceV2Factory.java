/*
 * Supplies SCFServiceV2 by resolving a Retrofit instance and passing it to
 * BaseNetworkModule.provideSCFServiceV2. The feed, issue action and filter bindings in
 * BaseRepositoriesModule take this service type.
 */
package com.obmenix.base.dagger.common.modules;

import com.obmenix.base.api.SCFServiceV2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings("all")
public final class BaseNetworkModule_ProvideSCFServiceV2Factory implements Factory<SCFServiceV2> {
  private final BaseNetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public BaseNetworkModule_ProvideSCFServiceV2Factory(BaseNetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SCFServiceV2 get() {
    // Retrofit is looked up at call time, so the factory can be built before Retrofit is
    // available.
    return provideSCFServiceV2(module, retrofitProvider.get());
  }

  public static BaseNetworkModule_ProvideSCFServiceV2Factory create(BaseNetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new BaseNetworkModule_ProvideSCFServiceV2Factory(module, retrofitProvider);
  }

  public static SCFServiceV2 provideSCFServiceV2(BaseNetworkModule instance, Retrofit retrofit) {
    // Throws if the module returns null instead of a service.
    return Preconditions.checkNotNullFromProvides(instance.provideSCFServiceV2(retrofit));
  }
}
