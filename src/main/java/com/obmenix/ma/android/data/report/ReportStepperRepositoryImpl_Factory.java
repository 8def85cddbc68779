/*
 * Supplies ReportStepperRepositoryImpl instances to dependency injection. The constructor stores
 * seven providers. get() reads each one once, left to right, and hands the values to newInstance,
 * which calls the repository constructor in the same order. A new repository is built on each
 * get() call, while whether its dependencies are shared depends on the providers.
 */
package com.obmenix.ma.android.data.report;

import com.google.gson.Gson;
import com.obmenix.base.api.SCFServiceV2;
import com.obmenix.base.location.GeocoderRepository;
import com.obmenix.base.providers.PlaceProvider;
import com.obmenix.base.repository.ApiV2;
import com.obmenix.ma.android.providers.OptionsProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * As a Dagger Factory it is also a javax.inject Provider, so injection code can ask it for the
 * repository on demand.
 */
public final class ReportStepperRepositoryImpl_Factory implements Factory<ReportStepperRepositoryImpl> {
  private final Provider<OptionsProvider> optionsProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<SCFServiceV2> scfProvider;

  private final Provider<ApiV2> apiV2Provider;

  private final Provider<PlaceProvider> placeProvider;

  private final Provider<GeocoderRepository> geocoderRepositoryProvider;

  private final Provider<DraftDelegate> draftDelegateProvider;

  public ReportStepperRepositoryImpl_Factory(Provider<OptionsProvider> optionsProvider,
      Provider<Gson> gsonProvider, Provider<SCFServiceV2> scfProvider,
      Provider<ApiV2> apiV2Provider, Provider<PlaceProvider> placeProvider,
      Provider<GeocoderRepository> geocoderRepositoryProvider,
      Provider<DraftDelegate> draftDelegateProvider) {
    this.optionsProvider = optionsProvider;
    this.gsonProvider = gsonProvider;
    this.scfProvider = scfProvider;
    this.apiV2Provider = apiV2Provider;
    this.placeProvider = placeProvider;
    this.geocoderRepositoryProvider = geocoderRepositoryProvider;
    this.draftDelegateProvider = draftDelegateProvider;
  }

  @Override
  public ReportStepperRepositoryImpl get() {
    // If any provider throws, the later ones are not read and no repository is built.
    return newInstance(optionsProvider.get(), gsonProvider.get(), scfProvider.get(), apiV2Provider.get(), placeProvider.get(), geocoderRepositoryProvider.get(), draftDelegateProvider.get());
  }

  /**
   * Only wraps the providers; nothing is resolved until get() is called.
   */
  public static ReportStepperRepositoryImpl_Factory create(
      Provider<OptionsProvider> optionsProvider, Provider<Gson> gsonProvider,
      Provider<SCFServiceV2> scfProvider, Provider<ApiV2> apiV2Provider,
      Provider<PlaceProvider> placeProvider,
      Provider<GeocoderRepository> geocoderRepositoryProvider,
      Provider<DraftDelegate> draftDelegateProvider) {
    return new ReportStepperRepositoryImpl_Factory(optionsProvider, gsonProvider, scfProvider, apiV2Provider, placeProvider, geocoderRepositoryProvider, draftDelegateProvider);
  }

  /**
   * The parameter names end in Provider but carry resolved instances, such as a ready Gson, so the
   * repository can be built without any Provider wrapping.
   */
  public static ReportStepperRepositoryImpl newInstance(OptionsProvider optionsProvider,
      Gson gsonProvider, SCFServiceV2 scfProvider, ApiV2 apiV2Provider, PlaceProvider placeProvider,
      GeocoderRepository geocoderRepositoryProvider, DraftDelegate draftDelegateProvider) {
    return new ReportStepperRepositoryImpl(optionsProvider, gsonProvider, scfProvider, apiV2Provider, placeProvider, geocoderRepositoryProvider, draftDelegateProvider);
  }
}
