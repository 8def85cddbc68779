/*
 * Exposes the Gson built by BaseNetworkModule.provideGson as a Factory; the module is its only
 * dependency, so get takes no providers.
 */
package com.obmenix.base.dagger.common.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("all")
public final class BaseNetworkModule_ProvideGsonFactory implements Factory<Gson> {
  private final BaseNetworkModule module;

  public BaseNetworkModule_ProvideGsonFactory(BaseNetworkModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static BaseNetworkModule_ProvideGsonFactory create(BaseNetworkModule module) {
    return new BaseNetworkModule_ProvideGsonFactory(module);
  }

  public static Gson provideGson(BaseNetworkModule instance) {
    // If the module method returns null, an exception is thrown here instead of a null reaching
    // injected consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideGson());
  }
}
