/*
 * Supplies AttachmentRepository to Dagger from four dependencies: scoped storage, SCFServiceV2,
 * FileService and a GeocoderRepository. get() resolves each one from its provider and forwards
 * them, with the stored module, to the static provideAttachmentRepository helper. That helper
 * calls the module method and rejects a null result. create and the constructor only store the
 * module and the providers.
 */
package com.obmenix.ma.android.dagger.common.modules;

import com.obmenix.base.api.SCFServiceV2;
import com.obmenix.base.location.GeocoderRepository;
import com.obmenix.ma.android.data.report.AttachmentRepository;
import com.obmenix.ma.android.net.retrofit.api.FileService;
import com.obmenix.ma.android.providers.ScopedStorageProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoriesModule_ProvideAttachmentRepositoryFactory implements Factory<AttachmentRepository> {
  private final RepositoriesModule module;

  /**
   * Provider for scoped storage; like the other providers here, it is consulted only inside get(),
   * once per call.
   */
  private final Provider<ScopedStorageProvider> storageProvider;

  private final Provider<SCFServiceV2> scfProvider;

  private final Provider<FileService> fileServiceProvider;

  private final Provider<GeocoderRepository> geocoderProvider;

  public RepositoriesModule_ProvideAttachmentRepositoryFactory(RepositoriesModule module,
      Provider<ScopedStorageProvider> storageProvider, Provider<SCFServiceV2> scfProvider,
      Provider<FileService> fileServiceProvider, Provider<GeocoderRepository> geocoderProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
    this.scfProvider = scfProvider;
    this.fileServiceProvider = fileServiceProvider;
    this.geocoderProvider = geocoderProvider;
  }

  @Override
  public AttachmentRepository get() {
    // Repeated calls resolve all four dependencies again and call the module again. Whether
    // instances are shared depends on how the providers and the module are bound, not on this
    // class.
    return provideAttachmentRepository(module, storageProvider.get(), scfProvider.get(), fileServiceProvider.get(), geocoderProvider.get());
  }

  public static RepositoriesModule_ProvideAttachmentRepositoryFactory create(
      RepositoriesModule module, Provider<ScopedStorageProvider> storageProvider,
      Provider<SCFServiceV2> scfProvider, Provider<FileService> fileServiceProvider,
      Provider<GeocoderRepository> geocoderProvider) {
    return new RepositoriesModule_ProvideAttachmentRepositoryFactory(module, storageProvider, scfProvider, fileServiceProvider, geocoderProvider);
  }

  public static AttachmentRepository provideAttachmentRepository(RepositoriesModule instance,
      ScopedStorageProvider storageProvider, SCFServiceV2 scfProvider,
      FileService fileServiceProvider, GeocoderRepository geocoderProvider) {
    // A NullPointerException is thrown here if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAttachmentRepository(storageProvider, scfProvider, fileServiceProvider, geocoderProvider));
  }
}
