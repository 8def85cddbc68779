/*
 * Supplies the HttpLoggingInterceptor that the module builds from a BuildInfo. get() resolves the
 * BuildInfo, passes it to provideLoggingInterceptor, and rejects a null interceptor with a
 * NullPointerException. No interceptor is kept, so every get() asks the module again.
 */
package com.obmenix.ma.android.dagger.common.modules;

import com.obmenix.base.config.BuildInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvideLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  private final NetworkModule module;

  private final Provider<BuildInfo> buildInfoProvider;

  public NetworkModule_ProvideLoggingInterceptorFactory(NetworkModule module,
      Provider<BuildInfo> buildInfoProvider) {
    this.module = module;
    this.buildInfoProvider = buildInfoProvider;
  }

  @Override
  public HttpLoggingInterceptor get() {
    // The BuildInfo is resolved on each call before the module runs, so each interceptor is built
    // from the BuildInfo current at that call.
    return provideLoggingInterceptor(module, buildInfoProvider.get());
  }

  public static NetworkModule_ProvideLoggingInterceptorFactory create(NetworkModule module,
      Provider<BuildInfo> buildInfoProvider) {
    return new NetworkModule_ProvideLoggingInterceptorFactory(module, buildInfoProvider);
  }

  public static HttpLoggingInterceptor provideLoggingInterceptor(NetworkModule instance,
      BuildInfo buildInfo) {
    // A null result becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideLoggingInterceptor(buildInfo));
  }
}
