/*
 * Supplies a PlaceProvider built by ApplicationModule.providePlaceProvider from a Context and a
 * LocationProviderAdapter. Both dependencies come from providers held as fields, so nothing is
 * fetched until get() runs. Each get() fetches them again and calls the module once more, and this
 * class keeps no instance of its own.
 */
package com.obmenix.ma.android.dagger.common.modules;

import android.content.Context;

import com.obmenix.base.location.LocationProviderAdapter;
import com.obmenix.base.providers.PlaceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidePlaceProviderFactory implements Factory<PlaceProvider> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<LocationProviderAdapter> locationAdapterProvider;

  public ApplicationModule_ProvidePlaceProviderFactory(ApplicationModule module,
      Provider<Context> contextProvider,
      Provider<LocationProviderAdapter> locationAdapterProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.locationAdapterProvider = locationAdapterProvider;
  }

  @Override
  public PlaceProvider get() {
    // Context is resolved before the location adapter, because Java evaluates arguments from left
    // to right.
    return providePlaceProvider(module, contextProvider.get(), locationAdapterProvider.get());
  }

  public static ApplicationModule_ProvidePlaceProviderFactory create(ApplicationModule module,
      Provider<Context> contextProvider, Provider<LocationProviderAdapter> locationAdapterProvider) {
    return new ApplicationModule_ProvidePlaceProviderFactory(module, contextProvider, locationAdapterProvider);
  }

  public static PlaceProvider providePlaceProvider(ApplicationModule instance, Context context,
      LocationProviderAdapter locationAdapter) {
    // A null from the module fails here with NullPointerException instead of reaching callers.
    return Preconditions.checkNotNullFromProvides(instance.providePlaceProvider(context, locationAdapter));
  }
}
