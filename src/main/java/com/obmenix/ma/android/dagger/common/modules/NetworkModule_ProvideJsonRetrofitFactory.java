/*
 * Builds a Retrofit instance from an OkHttpClient and a base URL String, both taken from
 * providers, through the module's provideJsonRetrofit. get() resolves the client before the URL,
 * then the module call runs and its result is checked for null.
 */
package com.obmenix.ma.android.dagger.common.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideJsonRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * The base URL comes from a plain String provider, so it is read again on every get() rather
   * than fixed when this factory is created.
   */
  private final Provider<String> baseUrlProvider;

  public NetworkModule_ProvideJsonRetrofitFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<String> baseUrlProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public Retrofit get() {
    // Arguments are resolved left to right, so the client provider is asked before the URL
    // provider, and a failure in the first skips the second.
    return provideJsonRetrofit(module, okHttpClientProvider.get(), baseUrlProvider.get());
  }

  public static NetworkModule_ProvideJsonRetrofitFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<String> baseUrlProvider) {
    return new NetworkModule_ProvideJsonRetrofitFactory(module, okHttpClientProvider, baseUrlProvider);
  }

  public static Retrofit provideJsonRetrofit(NetworkModule instance, OkHttpClient okHttpClient,
      String baseUrl) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideJsonRetrofit(okHttpClient, baseUrl));
  }
}
