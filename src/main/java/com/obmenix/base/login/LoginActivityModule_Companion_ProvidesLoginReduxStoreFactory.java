/*
 * Dagger factory that builds the login ReduxStore from a ReduxMachine supplied by a provider,
 * passing it to providesLoginReduxStore on LoginActivityModule's companion object. The machine is
 * fetched only when get() runs, so the reducer binding is resolved lazily at each request.
 */
package com.obmenix.base.login;

import com.obmenix.base.rxbase.ReduxMachine;
import com.obmenix.base.rxbase.ReduxStore;
import com.obmenix.ma.android.actions.PresenterAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginActivityModule_Companion_ProvidesLoginReduxStoreFactory implements Factory<ReduxStore<LoginViewModel.LoginActivityState, PresenterAction>> {
  /**
   * Yields the ReduxMachine that the store is built from, not a store; it is asked only inside
   * get().
   */
  private final Provider<ReduxMachine<LoginViewModel.LoginActivityState, PresenterAction>> loginReduxStoreProvider;

  public LoginActivityModule_Companion_ProvidesLoginReduxStoreFactory(
      Provider<ReduxMachine<LoginViewModel.LoginActivityState, PresenterAction>> loginReduxStoreProvider) {
    this.loginReduxStoreProvider = loginReduxStoreProvider;
  }

  @Override
  public ReduxStore<LoginViewModel.LoginActivityState, PresenterAction> get() {
    return providesLoginReduxStore(loginReduxStoreProvider.get());
  }

  public static LoginActivityModule_Companion_ProvidesLoginReduxStoreFactory create(
      Provider<ReduxMachine<LoginViewModel.LoginActivityState, PresenterAction>> loginReduxStoreProvider) {
    return new LoginActivityModule_Companion_ProvidesLoginReduxStoreFactory(loginReduxStoreProvider);
  }

  /**
   * Throws a NullPointerException if the companion method returns null instead of a store.
   */
  public static ReduxStore<LoginViewModel.LoginActivityState, PresenterAction> providesLoginReduxStore(
      ReduxMachine<LoginViewModel.LoginActivityState, PresenterAction> loginReduxStore) {
    return Preconditions.checkNotNullFromProvides(LoginActivityModule.Companion.providesLoginReduxStore(loginReduxStore));
  }
}
