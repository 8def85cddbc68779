/*
 * Dagger factory that builds a BoardsViewModel around a ReduxStore of BoardsState and
 * PresenterAction. get asks the store provider for a store on every call and passes it to
 * newInstance, which constructs a new view model each time.
 */
package com.obmenix.ma.android.board;

import com.obmenix.base.rxbase.ReduxStore;
import com.obmenix.ma.android.actions.PresenterAction;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BoardsViewModel_Factory implements Factory<BoardsViewModel> {
  private final Provider<ReduxStore<BoardsState, PresenterAction>> storeProvider;

  public BoardsViewModel_Factory(Provider<ReduxStore<BoardsState, PresenterAction>> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public BoardsViewModel get() {
    return newInstance(storeProvider.get());
  }

  public static BoardsViewModel_Factory create(Provider<ReduxStore<BoardsState, PresenterAction>> storeProvider) {
    return new BoardsViewModel_Factory(storeProvider);
  }

  public static BoardsViewModel newInstance(ReduxStore<BoardsState, PresenterAction> store) {
    return new BoardsViewModel(store);
  }
}
