/*
 * Builds the LocationProviderAdapter by passing a Context and a LocationEnabledHelper to
 * LocationModule.provideLocationAdapter. get() resolves the Context first and the helper second,
 * then goes through the static provideLocationAdapter, which rejects a null result. In
 * LocationModule the helper is itself built from a LocationManager, so asking for the adapter
 * reaches down through that chain.
 */
package com.obmenix.base.dagger.common.modules;

import android.content.Context;

import com.obmenix.base.location.LocationEnabledHelper;
import com.obmenix.base.location.LocationProviderAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationModule_ProvideLocationAdapterFactory implements Factory<LocationProviderAdapter> {
  private final LocationModule module;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the enabled-state helper; it is resolved on each get(), not at construction.
   */
  private final Provider<LocationEnabledHelper> locationEnabledHelperProvider;

  public LocationModule_ProvideLocationAdapterFactory(LocationModule module,
      Provider<Context> contextProvider,
      Provider<LocationEnabledHelper> locationEnabledHelperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.locationEnabledHelperProvider = locationEnabledHelperProvider;
  }

  @Override
  public LocationProviderAdapter get() {
    return provideLocationAdapter(module, contextProvider.get(), locationEnabledHelperProvider.get());
  }

  public static LocationModule_ProvideLocationAdapterFactory create(LocationModule module,
      Provider<Context> contextProvider,
      Provider<LocationEnabledHelper> locationEnabledHelperProvider) {
    return new LocationModule_ProvideLocationAdapterFactory(module, contextProvider, locationEnabledHelperProvider);
  }

  public static LocationProviderAdapter provideLocationAdapter(LocationModule instance,
      Context context, LocationEnabledHelper locationEnabledHelper) {
    // Throws a NullPointerException if the module hands back null instead of an adapter.
    return Preconditions.checkNotNullFromProvides(instance.provideLocationAdapter(context, locationEnabledHelper));
  }
}
