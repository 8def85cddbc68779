/*
 * Supplies the device parameter map, a String-to-String map produced by BaseNetworkModule, and
 * throws if the module returns null.
 */
package com.obmenix.base.dagger.common.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

public final class BaseNetworkModule_ProvideDeviceParamsFactory
    implements Factory<Map<String, String>> {
  private final BaseNetworkModule module;

  public BaseNetworkModule_ProvideDeviceParamsFactory(BaseNetworkModule module) {
    this.module = module;
  }

  @Override
  public Map<String, String> get() {
    // The map is requested from the module on each call; this class neither copies it nor keeps
    // it.
    return provideDeviceParams(module);
  }

  public static BaseNetworkModule_ProvideDeviceParamsFactory create(BaseNetworkModule module) {
    return new BaseNetworkModule_ProvideDeviceParamsFactory(module);
  }

  public static Map<String, String> provideDeviceParams(BaseNetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceParams());
  }
}
