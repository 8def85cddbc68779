/*
 * Supplies the ReduxMachine for the filter-issues state. It takes a search-filter repository, a
 * filter-issues repository and an auth helper from their providers and passes them to the static
 * provider method on the module's Companion object. The get() method resolves all three providers
 * on every call, delegates to that method and rejects a null result. The create() method only
 * wraps the constructor, and the class keeps no built machine between calls.
 */
package com.obmenix.base.issues.filter.dagger;

import com.obmenix.base.data.SearchFilterRepository;
import com.obmenix.base.issues.filter.FilterIssuesRepository;
import com.obmenix.base.issues.filter.FilterIssuesState;
import com.obmenix.base.login.AuthManagerHelper;
import com.obmenix.base.rxbase.ReduxMachine;
import com.obmenix.ma.android.actions.PresenterAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each field is a provider rather than a value, so dependencies are resolved lazily at get() time
 * and not when the factory is built.
 */
public final class FilterIssuesActivityModule_Companion_ProvidesFilterIssuesReducer$base_releaseFactory implements Factory<ReduxMachine<FilterIssuesState, PresenterAction>> {
  private final Provider<SearchFilterRepository> searchFilterRepositoryProvider;

  private final Provider<FilterIssuesRepository> filterIssuesRepositoryProvider;

  private final Provider<AuthManagerHelper> authManagerHelperProvider;

  public FilterIssuesActivityModule_Companion_ProvidesFilterIssuesReducer$base_releaseFactory(
      Provider<SearchFilterRepository> searchFilterRepositoryProvider,
      Provider<FilterIssuesRepository> filterIssuesRepositoryProvider,
      Provider<AuthManagerHelper> authManagerHelperProvider) {
    this.searchFilterRepositoryProvider = searchFilterRepositoryProvider;
    this.filterIssuesRepositoryProvider = filterIssuesRepositoryProvider;
    this.authManagerHelperProvider = authManagerHelperProvider;
  }

  @Override
  public ReduxMachine<FilterIssuesState, PresenterAction> get() {
    // The providers are resolved in the same order as the module method's parameters. Nothing is
    // stored, so two get() calls give whatever two separate calls to the module method return.
    return providesFilterIssuesReducer$core_harfordcountyyouclickwefixRelease(searchFilterRepositoryProvider.get(), filterIssuesRepositoryProvider.get(), authManagerHelperProvider.get());
  }

  public static FilterIssuesActivityModule_Companion_ProvidesFilterIssuesReducer$base_releaseFactory create(
      Provider<SearchFilterRepository> searchFilterRepositoryProvider,
      Provider<FilterIssuesRepository> filterIssuesRepositoryProvider,
      Provider<AuthManagerHelper> authManagerHelperProvider) {
    return new FilterIssuesActivityModule_Companion_ProvidesFilterIssuesReducer$base_releaseFactory(searchFilterRepositoryProvider, filterIssuesRepositoryProvider, authManagerHelperProvider);
  }

  /**
   * Static entry point that lets callers build the machine from ready-made dependencies without
   * creating a factory or any providers.
   */
  public static ReduxMachine<FilterIssuesState, PresenterAction> providesFilterIssuesReducer$core_harfordcountyyouclickwefixRelease(
      SearchFilterRepository searchFilterRepository, FilterIssuesRepository filterIssuesRepository,
      AuthManagerHelper authManagerHelper) {
    // A null result from the Companion method throws a NullPointerException carrying this message,
    // so null never enters the graph.
    return Preconditions.checkNotNull(FilterIssuesActivityModule.Companion.providesFilterIssuesReducer$core_harfordcountyyouclickwefixRelease(searchFilterRepository, filterIssuesRepository, authManagerHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
