/*
 * Builds the ReduxStore for the filter-issues state by passing the ReduxMachine from its provider
 * to a static store method declared directly on FilterIssuesActivityModule. The get() method
 * fetches the machine each time, and the result is null-checked before return.
 */
package com.obmenix.base.issues.filter.dagger;

import com.obmenix.base.issues.filter.FilterIssuesState;
import com.obmenix.base.rxbase.ReduxMachine;
import com.obmenix.base.rxbase.ReduxStore;
import com.obmenix.ma.android.actions.PresenterAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FilterIssuesActivityModule_ProvidesFilterIssuesReduxStore$base_releaseFactory implements Factory<ReduxStore<FilterIssuesState, PresenterAction>> {
  /**
   * The name says store, but the type shows this provider yields the ReduxMachine that the store
   * is built from.
   */
  private final Provider<ReduxMachine<FilterIssuesState, PresenterAction>> filterIssuesReduxStoreProvider;

  public FilterIssuesActivityModule_ProvidesFilterIssuesReduxStore$base_releaseFactory(
      Provider<ReduxMachine<FilterIssuesState, PresenterAction>> filterIssuesReduxStoreProvider) {
    this.filterIssuesReduxStoreProvider = filterIssuesReduxStoreProvider;
  }

  @Override
  public ReduxStore<FilterIssuesState, PresenterAction> get() {
    // The machine provider is resolved on every get(), so any sharing of one machine depends on
    // that binding's own scope.
    return providesFilterIssuesReduxStore$core_harfordcountyyouclickwefixRelease(filterIssuesReduxStoreProvider.get());
  }

  public static FilterIssuesActivityModule_ProvidesFilterIssuesReduxStore$base_releaseFactory create(
      Provider<ReduxMachine<FilterIssuesState, PresenterAction>> filterIssuesReduxStoreProvider) {
    return new FilterIssuesActivityModule_ProvidesFilterIssuesReduxStore$base_releaseFactory(filterIssuesReduxStoreProvider);
  }

  public static ReduxStore<FilterIssuesState, PresenterAction> providesFilterIssuesReduxStore$core_harfordcountyyouclickwefixRelease(
      ReduxMachine<FilterIssuesState, PresenterAction> filterIssuesReduxStore) {
    // A null store from the module throws NullPointerException here, so a missing store fails at
    // injection time.
    return Preconditions.checkNotNull(FilterIssuesActivityModule.providesFilterIssuesReduxStore$core_harfordcountyyouclickwefixRelease(filterIssuesReduxStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
