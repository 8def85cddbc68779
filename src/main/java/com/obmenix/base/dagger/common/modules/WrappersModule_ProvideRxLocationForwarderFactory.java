/*
 * Builds an RxLocationForwarder from a Context and a PlacesClient by calling
 * WrappersModule.provideRxLocationForwarder. get() resolves the Context and then the PlacesClient,
 * both at call time. It passes them through the static provideRxLocationForwarder, which throws a
 * NullPointerException if the module returns null. Callers that already hold both objects can call
 * the static method directly and skip the providers.
 */
package com.obmenix.base.dagger.common.modules;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;
import com.obmenix.base.wrappers.RxLocationForwarder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WrappersModule_ProvideRxLocationForwarderFactory implements Factory<RxLocationForwarder> {
  private final WrappersModule module;

  private final Provider<Context> contextProvider;

  /**
   * PlacesClient from the Google Places SDK; it is obtained only when get() runs.
   */
  private final Provider<PlacesClient> placesClientProvider;

  public WrappersModule_ProvideRxLocationForwarderFactory(WrappersModule module,
      Provider<Context> contextProvider, Provider<PlacesClient> placesClientProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.placesClientProvider = placesClientProvider;
  }

  @Override
  public RxLocationForwarder get() {
    return provideRxLocationForwarder(module, contextProvider.get(), placesClientProvider.get());
  }

  public static WrappersModule_ProvideRxLocationForwarderFactory create(WrappersModule module,
      Provider<Context> contextProvider, Provider<PlacesClient> placesClientProvider) {
    return new WrappersModule_ProvideRxLocationForwarderFactory(module, contextProvider, placesClientProvider);
  }

  public static RxLocationForwarder provideRxLocationForwarder(WrappersModule instance,
      Context context, PlacesClient placesClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideRxLocationForwarder(context, placesClient));
  }
}
