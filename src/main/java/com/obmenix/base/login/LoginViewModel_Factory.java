/*
 * Dagger factory that creates a LoginViewModel around the ReduxStore obtained from its provider;
 * get() resolves the store at call time and passes it to newInstance, which calls the
 * LoginViewModel constructor directly.
 */
package com.obmenix.base.login;

import com.obmenix.base.rxbase.ReduxStore;
import com.obmenix.ma.android.actions.PresenterAction;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<ReduxStore<LoginViewModel.LoginActivityState, PresenterAction>> storeProvider;

  public LoginViewModel_Factory(
      Provider<ReduxStore<LoginViewModel.LoginActivityState, PresenterAction>> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public LoginViewModel get() {
    return newInstance(storeProvider.get());
  }

  public static LoginViewModel_Factory create(
      Provider<ReduxStore<LoginViewModel.LoginActivityState, PresenterAction>> storeProvider) {
    return new LoginViewModel_Factory(storeProvider);
  }

  /**
   * No null check is applied here, unlike the module-backed factories, because this calls a
   * constructor rather than a provides method.
   */
  public static LoginViewModel newInstance(
      ReduxStore<LoginViewModel.LoginActivityState, PresenterAction> store) {
    return new LoginViewModel(store);
  }
}
