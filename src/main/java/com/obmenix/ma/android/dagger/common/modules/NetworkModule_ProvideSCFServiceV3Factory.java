/*
 * Supplies SCFServiceV3 instances by handing Retrofit to NetworkModule.provideSCFServiceV3 and
 * null-checking the result. The factory keeps only the module and the Retrofit provider, and
 * resolves Retrofit anew each time get() runs.
 */
package com.obmenix.ma.android.dagger.common.modules;

import com.obmenix.base.api.SCFServiceV3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideSCFServiceV3Factory implements Factory<SCFServiceV3> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideSCFServiceV3Factory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SCFServiceV3 get() {
    return provideSCFServiceV3(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideSCFServiceV3Factory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideSCFServiceV3Factory(module, retrofitProvider);
  }

  public static SCFServiceV3 provideSCFServiceV3(NetworkModule instance, Retrofit retrofit) {
    // Same null rule as the other module factories: a null return makes checkNotNullFromProvides
    // throw instead of returning.
    return Preconditions.checkNotNullFromProvides(instance.provideSCFServiceV3(retrofit));
  }
}
