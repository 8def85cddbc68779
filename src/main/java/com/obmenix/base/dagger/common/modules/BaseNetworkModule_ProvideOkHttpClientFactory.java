/*
 * Assembles the OkHttpClient from a response Cache, two Interceptor bindings and the logging
 * interceptor. Each comes from its own provider and is handed to
 * BaseNetworkModule.provideOkHttpClient. Both interceptor providers share the plain type
 * Interceptor, so only their position decides which becomes authInterceptor and which becomes
 * deviceParamsInterceptor. Swapping them in the constructor, create or get would still compile but
 * would swap their roles.
 */
package com.obmenix.base.dagger.common.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

@SuppressWarnings("all")
public final class BaseNetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final BaseNetworkModule module;

  private final Provider<Cache> cacheProvider;

  /**
   * Goes to the third parameter of provideOkHttpClient. It has the same type as the next field, so
   * its place in the argument lists is what keeps it apart.
   */
  private final Provider<Interceptor> authInterceptorProvider;

  /**
   * Goes to the fourth parameter of provideOkHttpClient, right after the auth interceptor.
   */
  private final Provider<Interceptor> deviceParamsInterceptorProvider;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  public BaseNetworkModule_ProvideOkHttpClientFactory(BaseNetworkModule module,
      Provider<Cache> cacheProvider,
      Provider<Interceptor> authInterceptorProvider,
      Provider<Interceptor> deviceParamsInterceptorProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.authInterceptorProvider = authInterceptorProvider;
    this.deviceParamsInterceptorProvider = deviceParamsInterceptorProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // All four providers are resolved on every call, in the order cache, auth, device params,
    // logging. If any provider throws, the call stops before the module method runs.
    return provideOkHttpClient(module, cacheProvider.get(), authInterceptorProvider.get(), deviceParamsInterceptorProvider.get(), loggingInterceptorProvider.get());
  }

  public static BaseNetworkModule_ProvideOkHttpClientFactory create(BaseNetworkModule module,
      Provider<Cache> cacheProvider,
      Provider<Interceptor> authInterceptorProvider,
      Provider<Interceptor> deviceParamsInterceptorProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    return new BaseNetworkModule_ProvideOkHttpClientFactory(module, cacheProvider, authInterceptorProvider, deviceParamsInterceptorProvider, loggingInterceptorProvider);
  }

  public static OkHttpClient provideOkHttpClient(BaseNetworkModule instance, Cache cache,
      Interceptor authInterceptor, Interceptor deviceParamsInterceptor,
      HttpLoggingInterceptor loggingInterceptor) {
    // Throws if the module returns null instead of a client.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(cache, authInterceptor, deviceParamsInterceptor, loggingInterceptor));
  }
}
