/*
 * Builds the HttpLoggingInterceptor for the network stack. get resolves BuildInfo from its
 * provider and passes it to BaseNetworkModule.provideLoggingInterceptor, which receives those
 * build details to set up the interceptor. create and the constructor take the same two arguments
 * in the same order.
 */
package com.obmenix.base.dagger.common.modules;

import com.obmenix.base.config.BuildInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.logging.HttpLoggingInterceptor;

@SuppressWarnings("all")
public final class BaseNetworkModule_ProvideLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  private final BaseNetworkModule module;

  private final Provider<BuildInfo> buildInfoProvider;

  public BaseNetworkModule_ProvideLoggingInterceptorFactory(BaseNetworkModule module,
      Provider<BuildInfo> buildInfoProvider) {
    this.module = module;
    this.buildInfoProvider = buildInfoProvider;
  }

  @Override
  public HttpLoggingInterceptor get() {
    // The provider is queried on every get call, so whether the same BuildInfo comes back each
    // time is decided by that provider, not here.
    return provideLoggingInterceptor(module, buildInfoProvider.get());
  }

  public static BaseNetworkModule_ProvideLoggingInterceptorFactory create(
      BaseNetworkModule module, Provider<BuildInfo> buildInfoProvider) {
    return new BaseNetworkModule_ProvideLoggingInterceptorFactory(module, buildInfoProvider);
  }

  public static HttpLoggingInterceptor provideLoggingInterceptor(BaseNetworkModule instance,
      BuildInfo buildInfo) {
    // Throws instead of returning when the module method yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideLoggingInterceptor(buildInfo));
  }
}
