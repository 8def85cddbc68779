/*
 * Creates an OAuthService from a Retrofit instance through the module's provideOAuthService. get()
 * resolves the Retrofit, calls the module, and rejects a null service with a NullPointerException.
 * No service is held, so repeated get() calls each go to the module.
 */
package com.obmenix.ma.android.dagger.common.modules;

import com.obmenix.base.api.OAuthService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideOAuthServiceFactory implements Factory<OAuthService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideOAuthServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OAuthService get() {
    // The Retrofit is fetched from its provider on every call, so each service is built on the
    // Retrofit that provider returns at that time.
    return provideOAuthService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideOAuthServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideOAuthServiceFactory(module, retrofitProvider);
  }

  public static OAuthService provideOAuthService(NetworkModule instance, Retrofit retrofit) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideOAuthService(retrofit));
  }
}
