/*
 * Supplies the LocationManager by having LocationModule.provideLocationManagerService look up
 * Context.LOCATION_SERVICE and cast the result. getSystemService can return null when a service is
 * unavailable. The static provideLocationManagerService passes the result through
 * checkNotNullFromProvides, so a missing service fails here with a NullPointerException instead of
 * being handed on.
 */
package com.obmenix.base.dagger.common.modules;

import android.content.Context;
import android.location.LocationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationModule_ProvideLocationManagerServiceFactory implements Factory<LocationManager> {
  private final LocationModule module;

  private final Provider<Context> contextProvider;

  public LocationModule_ProvideLocationManagerServiceFactory(LocationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationManager get() {
    return provideLocationManagerService(module, contextProvider.get());
  }

  public static LocationModule_ProvideLocationManagerServiceFactory create(LocationModule module,
      Provider<Context> contextProvider) {
    return new LocationModule_ProvideLocationManagerServiceFactory(module, contextProvider);
  }

  public static LocationManager provideLocationManagerService(LocationModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocationManagerService(context));
  }
}
