/*
 * Supplies OAuthService by resolving a Retrofit instance from its provider and passing it to
 * BaseNetworkModule.provideOAuthService. Retrofit is looked up at get time, not when the factory
 * is constructed.
 */
package com.obmenix.base.dagger.common.modules;

import com.obmenix.base.api.OAuthService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings("all")
public final class BaseNetworkModule_ProvideOAuthServiceFactory implements Factory<OAuthService> {
  private final BaseNetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public BaseNetworkModule_ProvideOAuthServiceFactory(BaseNetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OAuthService get() {
    // Each call re-enters the module method; this factory keeps no instance between calls.
    return provideOAuthService(module, retrofitProvider.get());
  }

  public static BaseNetworkModule_ProvideOAuthServiceFactory create(BaseNetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new BaseNetworkModule_ProvideOAuthServiceFactory(module, retrofitProvider);
  }

  public static OAuthService provideOAuthService(BaseNetworkModule instance,
      Retrofit retrofit) {
    // Fails with an exception when the module returns null, so a null service is never injected.
    return Preconditions.checkNotNullFromProvides(instance.provideOAuthService(retrofit));
  }
}
