/*
 * Builds RxLocationForwarderImpl objects from a Context provider and a PlacesClient provider. The
 * constructor only stores the two providers. get reads both and passes the values to newInstance,
 * which always calls the RxLocationForwarderImpl constructor, so every get returns a new object
 * even when the providers hand back the same Context and client.
 */
package com.obmenix.base.wrappers;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RxLocationForwarderImpl_Factory implements Factory<RxLocationForwarderImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<PlacesClient> placesClientProvider;

  public RxLocationForwarderImpl_Factory(Provider<Context> contextProvider,
      Provider<PlacesClient> placesClientProvider) {
    this.contextProvider = contextProvider;
    this.placesClientProvider = placesClientProvider;
  }

  @Override
  public RxLocationForwarderImpl get() {
    return newInstance(contextProvider.get(), placesClientProvider.get());
  }

  public static RxLocationForwarderImpl_Factory create(Provider<Context> contextProvider,
      Provider<PlacesClient> placesClientProvider) {
    return new RxLocationForwarderImpl_Factory(contextProvider, placesClientProvider);
  }

  /**
   * Static entry point that skips the providers, for callers that already hold a Context and a
   * PlacesClient.
   */
  public static RxLocationForwarderImpl newInstance(Context context, PlacesClient placesClient) {
    return new RxLocationForwarderImpl(context, placesClient);
  }
}
