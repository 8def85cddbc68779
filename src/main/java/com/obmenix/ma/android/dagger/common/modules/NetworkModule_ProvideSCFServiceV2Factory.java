/*
 * Yields SCFServiceV2 instances by feeding the Retrofit client from its provider into
 * NetworkModule.provideSCFServiceV2. The static provideSCFServiceV2 method holds the actual call
 * and null check, and get() only supplies it with the module and a freshly resolved Retrofit.
 */
package com.obmenix.ma.android.dagger.common.modules;

import com.obmenix.base.api.SCFServiceV2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideSCFServiceV2Factory implements Factory<SCFServiceV2> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideSCFServiceV2Factory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SCFServiceV2 get() {
    return provideSCFServiceV2(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideSCFServiceV2Factory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideSCFServiceV2Factory(module, retrofitProvider);
  }

  public static SCFServiceV2 provideSCFServiceV2(NetworkModule instance, Retrofit retrofit) {
    // A module method that returns null is turned into a NullPointerException at this point rather
    // than at the consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideSCFServiceV2(retrofit));
  }
}
