/*
 * Supplies ReportStepperRepository to Dagger from eight dependencies: options, scoped storage,
 * Gson, SCFServiceV2, ApiV2, PlaceProvider, a DraftDelegateImpl and a GeocoderRepository. get()
 * resolves each provider in that order and passes the results, with the stored RepositoriesModule,
 * to provideReportStepperRepository through a static helper that rejects null. The constructor and
 * create only store references. Because every provider is resolved before the module method is
 * called, the draft delegate and the geocoder exist before the repository is built.
 */
package com.obmenix.ma.android.dagger.common.modules;

import com.google.gson.Gson;
import com.obmenix.base.api.SCFServiceV2;
import com.obmenix.base.location.GeocoderRepository;
import com.obmenix.base.providers.PlaceProvider;
import com.obmenix.base.repository.ApiV2;
import com.obmenix.ma.android.data.report.DraftDelegateImpl;
import com.obmenix.ma.android.data.report.ReportStepperRepository;
import com.obmenix.ma.android.providers.OptionsProvider;
import com.obmenix.ma.android.providers.ScopedStorageProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoriesModule_ProvideReportStepperRepositoryFactory implements Factory<ReportStepperRepository> {
  /**
   * Module instance whose provideReportStepperRepository builds the result; it is passed as-is to
   * the static helper.
   */
  private final RepositoriesModule module;

  private final Provider<OptionsProvider> optionsProvider;

  private final Provider<ScopedStorageProvider> storageProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<SCFServiceV2> scfProvider;

  private final Provider<ApiV2> apiV2Provider;

  private final Provider<PlaceProvider> placeProvider;

  /**
   * Takes the concrete DraftDelegateImpl type, matching the type the draft delegate factory
   * provides.
   */
  private final Provider<DraftDelegateImpl> draftDelegateImplProvider;

  /**
   * Provider of the same GeocoderRepository type that the geocoder factory supplies; it is
   * resolved last, after all other providers.
   */
  private final Provider<GeocoderRepository> geocoderRepositoryProvider;

  public RepositoriesModule_ProvideReportStepperRepositoryFactory(RepositoriesModule module,
      Provider<OptionsProvider> optionsProvider,
      Provider<ScopedStorageProvider> storageProvider, Provider<Gson> gsonProvider,
      Provider<SCFServiceV2> scfProvider, Provider<ApiV2> apiV2Provider,
      Provider<PlaceProvider> placeProvider, Provider<DraftDelegateImpl> draftDelegateImplProvider,
      Provider<GeocoderRepository> geocoderRepositoryProvider) {
    this.module = module;
    this.optionsProvider = optionsProvider;
    this.storageProvider = storageProvider;
    this.gsonProvider = gsonProvider;
    this.scfProvider = scfProvider;
    this.apiV2Provider = apiV2Provider;
    this.placeProvider = placeProvider;
    this.draftDelegateImplProvider = draftDelegateImplProvider;
    this.geocoderRepositoryProvider = geocoderRepositoryProvider;
  }

  @Override
  public ReportStepperRepository get() {
    // Each call makes eight provider lookups plus one module call. If any provider throws, the
    // providers after it and the module method are never reached.
    return provideReportStepperRepository(module, optionsProvider.get(), storageProvider.get(), gsonProvider.get(), scfProvider.get(), apiV2Provider.get(), placeProvider.get(), draftDelegateImplProvider.get(), geocoderRepositoryProvider.get());
  }

  public static RepositoriesModule_ProvideReportStepperRepositoryFactory create(
      RepositoriesModule module, Provider<OptionsProvider> optionsProvider,
      Provider<ScopedStorageProvider> storageProvider, Provider<Gson> gsonProvider,
      Provider<SCFServiceV2> scfProvider, Provider<ApiV2> apiV2Provider,
      Provider<PlaceProvider> placeProvider, Provider<DraftDelegateImpl> draftDelegateImplProvider,
      Provider<GeocoderRepository> geocoderRepositoryProvider) {
    return new RepositoriesModule_ProvideReportStepperRepositoryFactory(module, optionsProvider, storageProvider, gsonProvider, scfProvider, apiV2Provider, placeProvider, draftDelegateImplProvider, geocoderRepositoryProvider);
  }

  public static ReportStepperRepository provideReportStepperRepository(RepositoriesModule instance,
      OptionsProvider optionsProvider, ScopedStorageProvider storageProvider, Gson gsonProvider,
      SCFServiceV2 scfProvider, ApiV2 apiV2Provider, PlaceProvider placeProvider,
      DraftDelegateImpl draftDelegateImplProvider, GeocoderRepository geocoderRepositoryProvider) {
    // Throws a NullPointerException when the module method returns null, so injection sites never
    // receive a null repository.
    return Preconditions.checkNotNullFromProvides(instance.provideReportStepperRepository(optionsProvider, storageProvider, gsonProvider, scfProvider, apiV2Provider, placeProvider, draftDelegateImplProvider, geocoderRepositoryProvider));
  }
}
