/*
 * Dagger factory that builds a GeocoderRepositoryImpl from three providers. get() pulls a
 * PlacesClient, an RxLocationForwarder and a PlaceProvider and passes them to newInstance, which
 * calls the constructor. The static create method wraps the providers, and newInstance can also be
 * called directly with dependencies that already exist.
 */
package com.obmenix.base.location;

import com.google.android.libraries.places.api.net.PlacesClient;
import com.obmenix.base.providers.PlaceProvider;
import com.obmenix.base.wrappers.RxLocationForwarder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GeocoderRepositoryImpl_Factory implements Factory<GeocoderRepositoryImpl> {
  private final Provider<PlacesClient> placesClientProvider;

  private final Provider<RxLocationForwarder> rxLocationForwarderProvider;

  private final Provider<PlaceProvider> placeProvider;

  public GeocoderRepositoryImpl_Factory(Provider<PlacesClient> placesClientProvider,
      Provider<RxLocationForwarder> rxLocationForwarderProvider,
      Provider<PlaceProvider> placeProvider) {
    this.placesClientProvider = placesClientProvider;
    this.rxLocationForwarderProvider = rxLocationForwarderProvider;
    this.placeProvider = placeProvider;
  }

  @Override
  public GeocoderRepositoryImpl get() {
    // Each get() builds a fresh repository, querying the providers in constructor-argument order.
    return newInstance(placesClientProvider.get(), rxLocationForwarderProvider.get(), placeProvider.get());
  }

  public static GeocoderRepositoryImpl_Factory create(
      Provider<PlacesClient> placesClientProvider,
      Provider<RxLocationForwarder> rxLocationForwarderProvider,
      Provider<PlaceProvider> placeProvider) {
    return new GeocoderRepositoryImpl_Factory(placesClientProvider, rxLocationForwarderProvider, placeProvider);
  }

  public static GeocoderRepositoryImpl newInstance(PlacesClient placesClient,
      RxLocationForwarder rxLocationForwarder, PlaceProvider placeProvider) {
    // Dependencies pass straight through in the same order as the constructor's parameters.
    return new GeocoderRepositoryImpl(placesClient, rxLocationForwarder, placeProvider);
  }
}
