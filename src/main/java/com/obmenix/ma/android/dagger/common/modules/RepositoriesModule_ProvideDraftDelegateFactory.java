/*
 * Supplies DraftDelegateImpl to Dagger from scoped storage, Gson and PlaceProvider dependencies.
 * Unlike the factories that hold a RepositoriesModule, this one calls the static
 * RepositoriesModule.provideDraftDelegate. It therefore needs no module instance, and its create
 * takes only the three providers.
 */
package com.obmenix.ma.android.dagger.common.modules;

import com.google.gson.Gson;
import com.obmenix.base.providers.PlaceProvider;
import com.obmenix.ma.android.data.report.DraftDelegateImpl;
import com.obmenix.ma.android.providers.ScopedStorageProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The result type is the concrete DraftDelegateImpl, the same type the report stepper factory
 * requests through its own provider.
 */
public final class RepositoriesModule_ProvideDraftDelegateFactory implements Factory<DraftDelegateImpl> {
  private final Provider<ScopedStorageProvider> storageProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<PlaceProvider> placeProvider;

  public RepositoriesModule_ProvideDraftDelegateFactory(
      Provider<ScopedStorageProvider> storageProvider, Provider<Gson> gsonProvider,
      Provider<PlaceProvider> placeProvider) {
    this.storageProvider = storageProvider;
    this.gsonProvider = gsonProvider;
    this.placeProvider = placeProvider;
  }

  @Override
  public DraftDelegateImpl get() {
    return provideDraftDelegate(storageProvider.get(), gsonProvider.get(), placeProvider.get());
  }

  public static RepositoriesModule_ProvideDraftDelegateFactory create(
      Provider<ScopedStorageProvider> storageProvider, Provider<Gson> gsonProvider,
      Provider<PlaceProvider> placeProvider) {
    return new RepositoriesModule_ProvideDraftDelegateFactory(storageProvider, gsonProvider, placeProvider);
  }

  public static DraftDelegateImpl provideDraftDelegate(ScopedStorageProvider storageProvider,
      Gson gsonProvider, PlaceProvider placeProvider) {
    // A null from the static module method becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(RepositoriesModule.provideDraftDelegate(storageProvider, gsonProvider, placeProvider));
  }
}
