/*
 * Produces SCFOrgServiceV2 instances from a Retrofit client by calling
 * NetworkModule.provideSCFOrgServiceV2. The get() method fetches Retrofit from the provider on
 * each call and forwards it, and the static helper adds a null check on the module's return value.
 */
package com.obmenix.ma.android.dagger.common.modules;

import com.obmenix.base.api.SCFOrgServiceV2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideSCFOrgServiceV2Factory implements Factory<SCFOrgServiceV2> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideSCFOrgServiceV2Factory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SCFOrgServiceV2 get() {
    return provideSCFOrgServiceV2(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideSCFOrgServiceV2Factory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideSCFOrgServiceV2Factory(module, retrofitProvider);
  }

  public static SCFOrgServiceV2 provideSCFOrgServiceV2(NetworkModule instance, Retrofit retrofit) {
    // A null from the module method becomes a NullPointerException here, so callers of this static
    // method always get a non-null service or an exception.
    return Preconditions.checkNotNullFromProvides(instance.provideSCFOrgServiceV2(retrofit));
  }
}
