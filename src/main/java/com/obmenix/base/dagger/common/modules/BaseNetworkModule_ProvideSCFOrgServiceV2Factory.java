/*
 * Supplies SCFOrgServiceV2 by resolving a Retrofit instance and passing it to
 * BaseNetworkModule.provideSCFOrgServiceV2. It follows the same Retrofit-to-service shape as the
 * SCFService and SCFServiceV2 factories.
 */
package com.obmenix.base.dagger.common.modules;

import com.obmenix.base.api.SCFOrgServiceV2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings("all")
public final class BaseNetworkModule_ProvideSCFOrgServiceV2Factory implements Factory<SCFOrgServiceV2> {
  private final BaseNetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public BaseNetworkModule_ProvideSCFOrgServiceV2Factory(BaseNetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SCFOrgServiceV2 get() {
    // Retrofit is resolved each time get runs, and the module method is called again every time.
    return provideSCFOrgServiceV2(module, retrofitProvider.get());
  }

  public static BaseNetworkModule_ProvideSCFOrgServiceV2Factory create(BaseNetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new BaseNetworkModule_ProvideSCFOrgServiceV2Factory(module, retrofitProvider);
  }

  public static SCFOrgServiceV2 provideSCFOrgServiceV2(BaseNetworkModule instance,
      Retrofit retrofit) {
    // Throws when the module yields null, so no null service is injected.
    return Preconditions.checkNotNullFromProvides(instance.provideSCFOrgServiceV2(retrofit));
  }
}
