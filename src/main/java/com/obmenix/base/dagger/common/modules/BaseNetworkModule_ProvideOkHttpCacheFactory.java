/*
 * Supplies the OkHttp response Cache. get obtains the Application from its provider and lets
 * BaseNetworkModule.provideOkHttpCache build the cache from it.
 */
package com.obmenix.base.dagger.common.modules;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

@SuppressWarnings("all")
public final class BaseNetworkModule_ProvideOkHttpCacheFactory implements Factory<Cache> {
  private final BaseNetworkModule module;

  private final Provider<Application> applicationProvider;

  public BaseNetworkModule_ProvideOkHttpCacheFactory(BaseNetworkModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Cache get() {
    // The Application is fetched only when get runs, so constructing the factory does not touch
    // it.
    return provideOkHttpCache(module, applicationProvider.get());
  }

  public static BaseNetworkModule_ProvideOkHttpCacheFactory create(BaseNetworkModule module,
      Provider<Application> applicationProvider) {
    return new BaseNetworkModule_ProvideOkHttpCacheFactory(module, applicationProvider);
  }

  public static Cache provideOkHttpCache(BaseNetworkModule instance, Application application) {
    // A null cache from the module is rejected with an exception here instead of being handed to
    // the client builder.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpCache(application));
  }
}
