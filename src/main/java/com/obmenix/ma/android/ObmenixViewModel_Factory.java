/*
 * Creates ObmenixViewModel objects around a ReduxStore typed by ObmenixState and PresenterAction.
 * get asks the store provider for a store and passes it to newInstance, which always calls the
 * constructor, so each get yields a new view model. Whether those view models share one store
 * depends on how the provider is bound.
 */
package com.obmenix.ma.android;

import com.obmenix.base.rxbase.ReduxStore;
import com.obmenix.ma.android.actions.PresenterAction;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObmenixViewModel_Factory implements Factory<ObmenixViewModel> {
  private final Provider<ReduxStore<ObmenixState, PresenterAction>> storeProvider;

  public ObmenixViewModel_Factory(
      Provider<ReduxStore<ObmenixState, PresenterAction>> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public ObmenixViewModel get() {
    return newInstance(storeProvider.get());
  }

  public static ObmenixViewModel_Factory create(
      Provider<ReduxStore<ObmenixState, PresenterAction>> storeProvider) {
    return new ObmenixViewModel_Factory(storeProvider);
  }

  public static ObmenixViewModel newInstance(
      ReduxStore<ObmenixState, PresenterAction> store) {
    return new ObmenixViewModel(store);
  }
}
