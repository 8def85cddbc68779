/*
 * Supplies FeedViewModel objects built around a ReduxStore typed on FeedState and PresenterAction.
 * On each call, get pulls the store from its provider and passes it to newInstance, which wraps it
 * in a new view model.
 */
package com.obmenix.base.issues;

import com.obmenix.base.rxbase.ReduxStore;
import com.obmenix.ma.android.actions.PresenterAction;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedViewModel_Factory implements Factory<FeedViewModel> {
  private final Provider<ReduxStore<FeedState, PresenterAction>> storeProvider;

  public FeedViewModel_Factory(
      Provider<ReduxStore<FeedState, PresenterAction>> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public FeedViewModel get() {
    return newInstance(storeProvider.get());
  }

  public static FeedViewModel_Factory create(
      Provider<ReduxStore<FeedState, PresenterAction>> storeProvider) {
    return new FeedViewModel_Factory(storeProvider);
  }

  public static FeedViewModel newInstance(ReduxStore<FeedState, PresenterAction> store) {
    return new FeedViewModel(store);
  }
}
