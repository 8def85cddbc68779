/*
 * Builds an OkHttp Interceptor from the device parameter map. get() pulls the map from its
 * provider, and the static helper passes it to BaseNetworkModule.provideDeviceParamsIntercepter,
 * rejecting a null interceptor.
 */
package com.obmenix.base.dagger.common.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class BaseNetworkModule_ProvideDeviceParamsIntercepterFactory
    implements Factory<Interceptor> {
  private final BaseNetworkModule module;

  /**
   * Its Map<String, String> type matches the map that the device params factory supplies.
   */
  private final Provider<Map<String, String>> device_paramsProvider;

  public BaseNetworkModule_ProvideDeviceParamsIntercepterFactory(
      BaseNetworkModule module, Provider<Map<String, String>> device_paramsProvider) {
    this.module = module;
    this.device_paramsProvider = device_paramsProvider;
  }

  @Override
  public Interceptor get() {
    // The map is fetched from the provider before the module runs, so each get() builds the
    // interceptor with whatever map the provider returns at that moment.
    return provideDeviceParamsIntercepter(module, device_paramsProvider.get());
  }

  public static BaseNetworkModule_ProvideDeviceParamsIntercepterFactory create(
      BaseNetworkModule module, Provider<Map<String, String>> device_paramsProvider) {
    return new BaseNetworkModule_ProvideDeviceParamsIntercepterFactory(
        module, device_paramsProvider);
  }

  public static Interceptor provideDeviceParamsIntercepter(
      BaseNetworkModule instance, Map<String, String> deviceParams) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideDeviceParamsIntercepter(deviceParams));
  }
}
