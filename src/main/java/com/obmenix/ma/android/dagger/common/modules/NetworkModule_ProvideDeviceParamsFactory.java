/*
 * Supplies the String-to-String device parameter map that the module builds without any inputs;
 * each get() calls the module again, and a null map is rejected with a NullPointerException.
 */
package com.obmenix.ma.android.dagger.common.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

public final class NetworkModule_ProvideDeviceParamsFactory implements Factory<Map<String, String>> {
  private final NetworkModule module;

  public NetworkModule_ProvideDeviceParamsFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Map<String, String> get() {
    // With no providers to resolve, the only work is the module call and the null check in
    // provideDeviceParams.
    return provideDeviceParams(module);
  }

  public static NetworkModule_ProvideDeviceParamsFactory create(NetworkModule module) {
    return new NetworkModule_ProvideDeviceParamsFactory(module);
  }

  public static Map<String, String> provideDeviceParams(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceParams());
  }
}
