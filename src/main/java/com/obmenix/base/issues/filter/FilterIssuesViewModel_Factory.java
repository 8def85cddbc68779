/*
 * Builds FilterIssuesViewModel for Dagger from a ReduxStore over FilterIssuesState and
 * PresenterAction. get() resolves the store and calls newInstance, which invokes the constructor.
 * Each call creates a new view model.
 */
package com.obmenix.base.issues.filter;

import com.obmenix.base.rxbase.ReduxStore;
import com.obmenix.ma.android.actions.PresenterAction;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilterIssuesViewModel_Factory implements Factory<FilterIssuesViewModel> {
  private final Provider<ReduxStore<FilterIssuesState, PresenterAction>> storeProvider;

  public FilterIssuesViewModel_Factory(Provider<ReduxStore<FilterIssuesState, PresenterAction>> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public FilterIssuesViewModel get() {
    return newInstance(storeProvider.get());
  }

  public static FilterIssuesViewModel_Factory create(
      Provider<ReduxStore<FilterIssuesState, PresenterAction>> storeProvider) {
    return new FilterIssuesViewModel_Factory(storeProvider);
  }

  /**
   * Static constructor wrapper; it takes an already built store, so no provider is involved.
   */
  public static FilterIssuesViewModel newInstance(
      ReduxStore<FilterIssuesState, PresenterAction> store) {
    return new FilterIssuesViewModel(store);
  }
}
