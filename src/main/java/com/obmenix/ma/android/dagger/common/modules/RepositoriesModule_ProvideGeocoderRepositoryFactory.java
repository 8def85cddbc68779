/*
 * Supplies GeocoderRepository to Dagger by passing a Places PlacesClient, an RxLocationForwarder
 * and a PlaceProvider to the static RepositoriesModule.provideGeocoderRepository. Because that
 * method is static, the factory holds no module instance. The attachment and report stepper
 * factories in this package request the same GeocoderRepository type through their providers.
 */
package com.obmenix.ma.android.dagger.common.modules;

import com.google.android.libraries.places.api.net.PlacesClient;
import com.obmenix.base.location.GeocoderRepository;
import com.obmenix.base.providers.PlaceProvider;
import com.obmenix.base.wrappers.RxLocationForwarder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoriesModule_ProvideGeocoderRepositoryFactory implements Factory<GeocoderRepository> {
  /**
   * Client type from the Google Places SDK, resolved only when get() runs.
   */
  private final Provider<PlacesClient> clientProvider;

  private final Provider<RxLocationForwarder> locationProvider;

  private final Provider<PlaceProvider> placeProvider;

  public RepositoriesModule_ProvideGeocoderRepositoryFactory(
      Provider<PlacesClient> clientProvider, Provider<RxLocationForwarder> locationProvider,
      Provider<PlaceProvider> placeProvider) {
    this.clientProvider = clientProvider;
    this.locationProvider = locationProvider;
    this.placeProvider = placeProvider;
  }

  @Override
  public GeocoderRepository get() {
    // All three providers are resolved on each call, in parameter order.
    return provideGeocoderRepository(clientProvider.get(), locationProvider.get(), placeProvider.get());
  }

  public static RepositoriesModule_ProvideGeocoderRepositoryFactory create(
      Provider<PlacesClient> clientProvider, Provider<RxLocationForwarder> locationProvider,
      Provider<PlaceProvider> placeProvider) {
    return new RepositoriesModule_ProvideGeocoderRepositoryFactory(clientProvider, locationProvider, placeProvider);
  }

  public static GeocoderRepository provideGeocoderRepository(PlacesClient clientProvider,
      RxLocationForwarder locationProvider, PlaceProvider placeProvider) {
    // A null geocoder returned by the module method is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(RepositoriesModule.provideGeocoderRepository(clientProvider, locationProvider, placeProvider));
  }
}
