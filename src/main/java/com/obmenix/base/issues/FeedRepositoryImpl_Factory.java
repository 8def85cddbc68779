/*
 * Builds FeedRepositoryImpl instances for Dagger's graph. The factory holds five providers, one
 * per constructor argument, and each get call resolves all five in the order shown and passes them
 * to newInstance, which calls the constructor directly. Callers that already hold the dependencies
 * can use newInstance to build the repository without any providers.
 */
package com.obmenix.base.issues;

import com.google.gson.Gson;
import com.obmenix.base.api.SCFServiceV2;
import com.obmenix.base.data.SearchFilterRepository;
import com.obmenix.base.repository.ApiV2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedRepositoryImpl_Factory implements Factory<FeedRepositoryImpl> {
  private final Provider<SCFServiceV2> scfProvider;

  private final Provider<ApiV2> apiV2Provider;

  private final Provider<Gson> gsonProvider;

  private final Provider<IssueActionService> issueActionServiceProvider;

  private final Provider<SearchFilterRepository> searchFilterRepositoryProvider;

  public FeedRepositoryImpl_Factory(
      Provider<SCFServiceV2> scfProvider,
      Provider<ApiV2> apiV2Provider,
      Provider<Gson> gsonProvider,
      Provider<IssueActionService> issueActionServiceProvider,
      Provider<SearchFilterRepository> searchFilterRepositoryProvider) {
    this.scfProvider = scfProvider;
    this.apiV2Provider = apiV2Provider;
    this.gsonProvider = gsonProvider;
    this.issueActionServiceProvider = issueActionServiceProvider;
    this.searchFilterRepositoryProvider = searchFilterRepositoryProvider;
  }

  @Override
  public FeedRepositoryImpl get() {
    // Each call builds a new repository and resolves all five providers afresh; the factory itself
    // caches nothing.
    return newInstance(scfProvider.get(), apiV2Provider.get(), gsonProvider.get(), issueActionServiceProvider.get(), searchFilterRepositoryProvider.get());
  }

  public static FeedRepositoryImpl_Factory create(Provider<SCFServiceV2> scfProvider,
      Provider<ApiV2> apiV2Provider, Provider<Gson> gsonProvider,
      Provider<IssueActionService> issueActionServiceProvider,
      Provider<SearchFilterRepository> searchFilterRepositoryProvider) {
    return new FeedRepositoryImpl_Factory(scfProvider, apiV2Provider, gsonProvider, issueActionServiceProvider, searchFilterRepositoryProvider);
  }

  /**
   * Argument order must match the FeedRepositoryImpl constructor: scf, apiV2, gson,
   * issueActionService, searchFilterRepository.
   */
  public static FeedRepositoryImpl newInstance(SCFServiceV2 scf, ApiV2 apiV2, Gson gson,
      IssueActionService issueActionService, SearchFilterRepository searchFilterRepository) {
    return new FeedRepositoryImpl(scf, apiV2, gson, issueActionService, searchFilterRepository);
  }
}
