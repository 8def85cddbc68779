/*
 * Supplies the OkHttp Cache that the module builds from the Application. get() resolves the
 * Application, calls provideOkHttpCache, and rejects a null result. Nothing is cached here, so
 * each get() leads to another module call.
 */
package com.obmenix.ma.android.dagger.common.modules;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

public final class NetworkModule_ProvideOkHttpCacheFactory implements Factory<Cache> {
  private final NetworkModule module;

  private final Provider<Application> applicationProvider;

  public NetworkModule_ProvideOkHttpCacheFactory(NetworkModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Cache get() {
    // The Application comes from its provider on every call, before the module runs.
    return provideOkHttpCache(module, applicationProvider.get());
  }

  public static NetworkModule_ProvideOkHttpCacheFactory create(NetworkModule module,
      Provider<Application> applicationProvider) {
    return new NetworkModule_ProvideOkHttpCacheFactory(module, applicationProvider);
  }

  public static Cache provideOkHttpCache(NetworkModule instance, Application application) {
    // A null Cache from the module becomes a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpCache(application));
  }
}
