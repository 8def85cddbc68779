/*
 * Produces a LocationEnabledHelper from a LocationManager via
 * LocationModule.provideLocationEnabledHelper. The manager is fetched from locationManagerProvider
 * only when get() runs. The static provideLocationEnabledHelper then calls the module and throws a
 * NullPointerException on a null result.
 */
package com.obmenix.base.dagger.common.modules;

import android.location.LocationManager;

import com.obmenix.base.location.LocationEnabledHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationModule_ProvideLocationEnabledHelperFactory implements Factory<LocationEnabledHelper> {
  private final LocationModule module;

  private final Provider<LocationManager> locationManagerProvider;

  public LocationModule_ProvideLocationEnabledHelperFactory(LocationModule module,
      Provider<LocationManager> locationManagerProvider) {
    this.module = module;
    this.locationManagerProvider = locationManagerProvider;
  }

  @Override
  public LocationEnabledHelper get() {
    // If the LocationManager provider throws, the module method is never called.
    return provideLocationEnabledHelper(module, locationManagerProvider.get());
  }

  public static LocationModule_ProvideLocationEnabledHelperFactory create(LocationModule module,
      Provider<LocationManager> locationManagerProvider) {
    return new LocationModule_ProvideLocationEnabledHelperFactory(module, locationManagerProvider);
  }

  public static LocationEnabledHelper provideLocationEnabledHelper(LocationModule instance,
      LocationManager locationManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocationEnabledHelper(locationManager));
  }
}
