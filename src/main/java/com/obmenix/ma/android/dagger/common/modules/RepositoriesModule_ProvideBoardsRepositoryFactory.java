/*
 * Supplies BoardsRepository to Dagger from local storage, options and ApiV2 dependencies. get()
 * resolves the three providers in that order and passes the results, with the stored
 * RepositoriesModule, to provideBoardsRepository. The static form of that method adds a non-null
 * check on the module's return value. create is a static shortcut for the constructor, and both
 * only store references.
 */
package com.obmenix.ma.android.dagger.common.modules;

import com.obmenix.base.repository.ApiV2;
import com.obmenix.ma.android.data.board.BoardsRepository;
import com.obmenix.ma.android.providers.LocalStorageProvider;
import com.obmenix.ma.android.providers.OptionsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoriesModule_ProvideBoardsRepositoryFactory implements Factory<BoardsRepository> {
  private final RepositoriesModule module;

  private final Provider<LocalStorageProvider> localStorageProvider;

  private final Provider<OptionsProvider> optionsProvider;

  private final Provider<ApiV2> apiV2Provider;

  public RepositoriesModule_ProvideBoardsRepositoryFactory(RepositoriesModule module,
      Provider<LocalStorageProvider> localStorageProvider,
      Provider<OptionsProvider> optionsProvider, Provider<ApiV2> apiV2Provider) {
    this.module = module;
    this.localStorageProvider = localStorageProvider;
    this.optionsProvider = optionsProvider;
    this.apiV2Provider = apiV2Provider;
  }

  @Override
  public BoardsRepository get() {
    // Each call returns whatever the module method yields for freshly resolved dependencies;
    // nothing is cached in this factory.
    return provideBoardsRepository(module, localStorageProvider.get(), optionsProvider.get(), apiV2Provider.get());
  }

  public static RepositoriesModule_ProvideBoardsRepositoryFactory create(
      RepositoriesModule module, Provider<LocalStorageProvider> localStorageProvider,
      Provider<OptionsProvider> optionsProvider, Provider<ApiV2> apiV2Provider) {
    return new RepositoriesModule_ProvideBoardsRepositoryFactory(module, localStorageProvider, optionsProvider, apiV2Provider);
  }

  public static BoardsRepository provideBoardsRepository(RepositoriesModule instance,
      LocalStorageProvider localStorageProvider, OptionsProvider optionsProvider,
      ApiV2 apiV2Provider) {
    // Throws a NullPointerException when the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideBoardsRepository(localStorageProvider, optionsProvider, apiV2Provider));
  }
}
