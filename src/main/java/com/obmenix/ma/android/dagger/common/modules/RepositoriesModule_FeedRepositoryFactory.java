/*
 * Assembles a FeedRepository for injection by resolving five inputs, SCFServiceV2, ApiV2, Gson,
 * IssueActionService and SearchFilterRepository, and passing them to
 * RepositoriesModule.feedRepository. The get() method pulls each from its provider, while the
 * static feedRepository method accepts ready objects and applies a null check to the module's
 * result. The create method and the constructor take the providers in the same order the module
 * method takes its arguments, and that order must stay aligned.
 */
package com.obmenix.ma.android.dagger.common.modules;

import com.google.gson.Gson;
import com.obmenix.base.api.SCFServiceV2;
import com.obmenix.base.data.SearchFilterRepository;
import com.obmenix.base.issues.FeedRepository;
import com.obmenix.base.issues.IssueActionService;
import com.obmenix.base.repository.ApiV2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoriesModule_FeedRepositoryFactory implements Factory<FeedRepository> {
  private final RepositoriesModule module;

  /**
   * Supplies the SCFServiceV2 that the module receives as its first service argument.
   */
  private final Provider<SCFServiceV2> scfProvider;

  private final Provider<ApiV2> apiV2Provider;

  private final Provider<Gson> gsonProvider;

  private final Provider<IssueActionService> issueActionServiceProvider;

  /**
   * Supplies the filter repository; because its module binding is application-scoped, each get()
   * here sees the same instance.
   */
  private final Provider<SearchFilterRepository> searchFilterRepositoryProvider;

  public RepositoriesModule_FeedRepositoryFactory(RepositoriesModule module,
      Provider<SCFServiceV2> scfProvider, Provider<ApiV2> apiV2Provider,
      Provider<Gson> gsonProvider, Provider<IssueActionService> issueActionServiceProvider,
      Provider<SearchFilterRepository> searchFilterRepositoryProvider) {
    this.module = module;
    this.scfProvider = scfProvider;
    this.apiV2Provider = apiV2Provider;
    this.gsonProvider = gsonProvider;
    this.issueActionServiceProvider = issueActionServiceProvider;
    this.searchFilterRepositoryProvider = searchFilterRepositoryProvider;
  }

  @Override
  public FeedRepository get() {
    // Providers are resolved left to right on every call, so resolving the action service may
    // itself trigger SCFServiceV2, ApiV2 and Gson lookups before the filter repository is fetched.
    return feedRepository(module, scfProvider.get(), apiV2Provider.get(), gsonProvider.get(), issueActionServiceProvider.get(), searchFilterRepositoryProvider.get());
  }

  public static RepositoriesModule_FeedRepositoryFactory create(RepositoriesModule module,
      Provider<SCFServiceV2> scfProvider, Provider<ApiV2> apiV2Provider,
      Provider<Gson> gsonProvider, Provider<IssueActionService> issueActionServiceProvider,
      Provider<SearchFilterRepository> searchFilterRepositoryProvider) {
    return new RepositoriesModule_FeedRepositoryFactory(module, scfProvider, apiV2Provider, gsonProvider, issueActionServiceProvider, searchFilterRepositoryProvider);
  }

  public static FeedRepository feedRepository(RepositoriesModule instance, SCFServiceV2 scf,
      ApiV2 apiV2, Gson gson, IssueActionService issueActionService,
      SearchFilterRepository searchFilterRepository) {
    // Turns a null from the module into a NullPointerException instead of returning it.
    return Preconditions.checkNotNullFromProvides(instance.feedRepository(scf, apiV2, gson, issueActionService, searchFilterRepository));
  }
}
