/*
 * Supplies AttachmentRepositoryImpl instances to dependency injection from seven providers. get()
 * reads every provider once per call and passes the values, in a fixed order, to newInstance,
 * which calls the constructor. create() only wraps the providers. Every call to get() builds a new
 * repository object, so whether dependencies are shared depends on what the providers return.
 */
package com.obmenix.ma.android.data.report;

import com.obmenix.base.api.SCFServiceV2;
import com.obmenix.base.location.Geo;
import com.obmenix.base.location.GeocoderRepository;
import com.obmenix.ma.android.net.retrofit.api.FileService;
import com.obmenix.ma.android.providers.ScopedStorageProvider;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import kotlin.jvm.functions.Function1;

/**
 * Implements Dagger's Factory, which is itself a javax.inject Provider, so this object can stand
 * wherever a Provider of the repository is expected.
 */
public final class AttachmentRepositoryImpl_Factory implements Factory<AttachmentRepositoryImpl> {
  private final Provider<ScopedStorageProvider> storageProvider;

  private final Provider<SCFServiceV2> scfProvider;

  private final Provider<FileService> fileServiceProvider;

  private final Provider<GeocoderRepository> geocoderRepositoryProvider;

  /**
   * Supplies a function that maps a String to a Geo.Point. The wildcard lets a function typed on
   * any supertype of String fit.
   */
  private final Provider<Function1<? super String, Geo.Point>> locationExtractorProvider;

  private final Provider<AttachmentCollection> attachmentsProvider;

  private final Provider<Scheduler> _schedulerProvider;

  public AttachmentRepositoryImpl_Factory(Provider<ScopedStorageProvider> storageProvider,
      Provider<SCFServiceV2> scfProvider, Provider<FileService> fileServiceProvider,
      Provider<GeocoderRepository> geocoderRepositoryProvider,
      Provider<Function1<? super String, Geo.Point>> locationExtractorProvider,
      Provider<AttachmentCollection> attachmentsProvider, Provider<Scheduler> _schedulerProvider) {
    this.storageProvider = storageProvider;
    this.scfProvider = scfProvider;
    this.fileServiceProvider = fileServiceProvider;
    this.geocoderRepositoryProvider = geocoderRepositoryProvider;
    this.locationExtractorProvider = locationExtractorProvider;
    this.attachmentsProvider = attachmentsProvider;
    this._schedulerProvider = _schedulerProvider;
  }

  @Override
  public AttachmentRepositoryImpl get() {
    // Providers are read left to right, so a provider that throws stops the later ones from being
    // read and no repository is built.
    return newInstance(storageProvider.get(), scfProvider.get(), fileServiceProvider.get(), geocoderRepositoryProvider.get(), locationExtractorProvider.get(), attachmentsProvider.get(), _schedulerProvider.get());
  }

  public static AttachmentRepositoryImpl_Factory create(
      Provider<ScopedStorageProvider> storageProvider, Provider<SCFServiceV2> scfProvider,
      Provider<FileService> fileServiceProvider,
      Provider<GeocoderRepository> geocoderRepositoryProvider,
      Provider<Function1<? super String, Geo.Point>> locationExtractorProvider,
      Provider<AttachmentCollection> attachmentsProvider,
      Provider<Scheduler> _schedulerProvider) {
    return new AttachmentRepositoryImpl_Factory(storageProvider, scfProvider, fileServiceProvider, geocoderRepositoryProvider, locationExtractorProvider, attachmentsProvider, _schedulerProvider);
  }

  /**
   * Despite their names, these parameters are resolved instances, not providers. This lets a
   * caller build the repository without wrapping values in Provider objects.
   */
  public static AttachmentRepositoryImpl newInstance(ScopedStorageProvider storageProvider,
      SCFServiceV2 scfProvider, FileService fileServiceProvider,
      GeocoderRepository geocoderRepositoryProvider,
      Function1<? super String, Geo.Point> locationExtractorProvider, AttachmentCollection attachmentsProvider,
      Scheduler _schedulerProvider) {
    return new AttachmentRepositoryImpl(storageProvider, scfProvider, fileServiceProvider, geocoderRepositoryProvider, locationExtractorProvider, attachmentsProvider, _schedulerProvider);
  }
}
