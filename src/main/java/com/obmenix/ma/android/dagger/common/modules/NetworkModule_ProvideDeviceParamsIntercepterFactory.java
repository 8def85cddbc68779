/*
 * Turns a device parameter map into an OkHttp Interceptor. get() first takes the map from its
 * provider, then passes it to the module's provideDeviceParamsIntercepter, and the interceptor it
 * returns must not be null. Nothing is cached, so a second get() resolves the map again and builds
 * a second interceptor.
 */
package com.obmenix.ma.android.dagger.common.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class NetworkModule_ProvideDeviceParamsIntercepterFactory implements Factory<Interceptor> {
  private final NetworkModule module;

  /**
   * Asked once per get(), so each interceptor receives the map as this provider returns it at that
   * moment.
   */
  private final Provider<Map<String, String>> device_paramsProvider;

  public NetworkModule_ProvideDeviceParamsIntercepterFactory(NetworkModule module,
      Provider<Map<String, String>> device_paramsProvider) {
    this.module = module;
    this.device_paramsProvider = device_paramsProvider;
  }

  @Override
  public Interceptor get() {
    return provideDeviceParamsIntercepter(module, device_paramsProvider.get());
  }

  public static NetworkModule_ProvideDeviceParamsIntercepterFactory create(NetworkModule module,
      Provider<Map<String, String>> device_paramsProvider) {
    return new NetworkModule_ProvideDeviceParamsIntercepterFactory(module, device_paramsProvider);
  }

  public static Interceptor provideDeviceParamsIntercepter(NetworkModule instance,
      Map<String, String> device_params) {
    // Throws NullPointerException if the module returns null; otherwise the module's interceptor
    // is returned as is.
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceParamsIntercepter(device_params));
  }
}
