package com.obmenix.ma.android.issues.newDetail;

import com.obmenix.base.rxbase.ReduxStore;
import com.obmenix.ma.android.actions.PresenterAction;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A Dagger factory that creates IssueDetailViewModel from a ReduxStore over IssueDetailState and
 * PresenterAction. get resolves the store provider and calls newInstance, so each call builds a
 * new view model around whatever store the provider returns.
 */
public final class IssueDetailViewModel_Factory implements Factory<IssueDetailViewModel> {
  private final Provider<ReduxStore<IssueDetailState, PresenterAction>> storeProvider;

  public IssueDetailViewModel_Factory(
      Provider<ReduxStore<IssueDetailState, PresenterAction>> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public IssueDetailViewModel get() {
    return newInstance(storeProvider.get());
  }

  public static IssueDetailViewModel_Factory create(
      Provider<ReduxStore<IssueDetailState, PresenterAction>> storeProvider) {
    return new IssueDetailViewModel_Factory(storeProvider);
  }

  public static IssueDetailViewModel newInstance(
      ReduxStore<IssueDetailState, PresenterAction> store) {
    return new IssueDetailViewModel(store);
  }
}
