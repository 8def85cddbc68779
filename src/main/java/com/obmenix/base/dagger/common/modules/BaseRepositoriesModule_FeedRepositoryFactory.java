/*
 * Supplies FeedRepository by resolving SCFServiceV2, ApiV2, Gson, IssueActionService and
 * SearchFilterRepository from their providers and passing them to
 * BaseRepositoriesModule.feedRepository. The factory caches nothing: every get call goes back to
 * the module method. Any single-instance behaviour therefore has to come from whatever holds this
 * factory.
 */
package com.obmenix.base.dagger.common.modules;

import com.google.gson.Gson;
import com.obmenix.base.api.SCFServiceV2;
import com.obmenix.base.data.SearchFilterRepository;
import com.obmenix.base.issues.FeedRepository;
import com.obmenix.base.issues.IssueActionService;
import com.obmenix.base.repository.ApiV2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class BaseRepositoriesModule_FeedRepositoryFactory implements Factory<FeedRepository> {
  private final BaseRepositoriesModule module;

  private final Provider<SCFServiceV2> scfProvider;

  private final Provider<ApiV2> apiV2Provider;

  private final Provider<Gson> gsonProvider;

  private final Provider<IssueActionService> issueActionServiceProvider;

  /**
   * Passed last to the module method. All six dependency types differ, so a wrong order here fails
   * to compile instead of mixing up roles.
   */
  private final Provider<SearchFilterRepository> searchFilterRepositoryProvider;

  public BaseRepositoriesModule_FeedRepositoryFactory(BaseRepositoriesModule module,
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
    // The providers are resolved in parameter order on each call. If one of them throws, the
    // module method is never reached.
    return feedRepository(module, scfProvider.get(), apiV2Provider.get(), gsonProvider.get(), issueActionServiceProvider.get(), searchFilterRepositoryProvider.get());
  }

  public static BaseRepositoriesModule_FeedRepositoryFactory create(BaseRepositoriesModule module,
      Provider<SCFServiceV2> scfProvider, Provider<ApiV2> apiV2Provider,
      Provider<Gson> gsonProvider, Provider<IssueActionService> issueActionServiceProvider,
      Provider<SearchFilterRepository> searchFilterRepositoryProvider) {
    // Takes its arguments in the same order as the constructor, so create simply forwards them.
    return new BaseRepositoriesModule_FeedRepositoryFactory(module, scfProvider, apiV2Provider, gsonProvider, issueActionServiceProvider, searchFilterRepositoryProvider);
  }

  public static FeedRepository feedRepository(BaseRepositoriesModule instance, SCFServiceV2 scf,
      ApiV2 apiV2, Gson gson, IssueActionService issueActionService,
      SearchFilterRepository filterRepository) {
    // Rejects a null repository from the module with an exception at injection time.
    return Preconditions.checkNotNullFromProvides(instance.feedRepository(scf, apiV2, gson, issueActionService, filterRepository));
  }
}
