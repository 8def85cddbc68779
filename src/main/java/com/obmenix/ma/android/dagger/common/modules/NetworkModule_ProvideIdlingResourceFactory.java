/*
 * Gives Espresso an IdlingResource that the module builds from the OkHttpClient, so tests can tie
 * idleness to that client. get() resolves the client, calls the module's provideIdlingResource
 * with it, and rejects a null result.
 */
package com.obmenix.ma.android.dagger.common.modules;

import androidx.test.espresso.IdlingResource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideIdlingResourceFactory implements Factory<IdlingResource> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> clientProvider;

  public NetworkModule_ProvideIdlingResourceFactory(NetworkModule module,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public IdlingResource get() {
    // Each call resolves the client from its provider, so the idling resource is built around the
    // client this provider returns at that moment.
    return provideIdlingResource(module, clientProvider.get());
  }

  public static NetworkModule_ProvideIdlingResourceFactory create(NetworkModule module,
      Provider<OkHttpClient> clientProvider) {
    return new NetworkModule_ProvideIdlingResourceFactory(module, clientProvider);
  }

  public static IdlingResource provideIdlingResource(NetworkModule instance, OkHttpClient client) {
    // A null from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideIdlingResource(client));
  }
}
