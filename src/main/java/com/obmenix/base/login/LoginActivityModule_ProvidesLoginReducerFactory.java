/*
 * Dagger factory that supplies the login ReduxMachine by passing an auth helper, a user profile
 * repository and a push token manager to the static providesLoginReducer on LoginActivityModule
 * itself, not through a companion object, so no module instance is held. The dependencies stay as
 * providers until get() runs.
 */
package com.obmenix.base.login;

import com.obmenix.base.pushNotification.PushTokenManager;
import com.obmenix.base.rxbase.ReduxMachine;
import com.obmenix.ma.android.actions.PresenterAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginActivityModule_ProvidesLoginReducerFactory implements Factory<ReduxMachine<LoginViewModel.LoginActivityState, PresenterAction>> {
  private final Provider<AuthManagerHelper> authManagerProvider;

  private final Provider<UserProfileRepository> userProfileRepositoryProvider;

  private final Provider<PushTokenManager> pushTokenManagerProvider;

  public LoginActivityModule_ProvidesLoginReducerFactory(
      Provider<AuthManagerHelper> authManagerProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<PushTokenManager> pushTokenManagerProvider) {
    this.authManagerProvider = authManagerProvider;
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
    this.pushTokenManagerProvider = pushTokenManagerProvider;
  }

  /**
   * Resolves all three providers on every call and hands them to the static method below.
   */
  @Override
  public ReduxMachine<LoginViewModel.LoginActivityState, PresenterAction> get() {
    return providesLoginReducer(authManagerProvider.get(), userProfileRepositoryProvider.get(), pushTokenManagerProvider.get());
  }

  /**
   * Stores the providers only; nothing is resolved until get() is called.
   */
  public static LoginActivityModule_ProvidesLoginReducerFactory create(
      Provider<AuthManagerHelper> authManagerProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<PushTokenManager> pushTokenManagerProvider) {
    return new LoginActivityModule_ProvidesLoginReducerFactory(authManagerProvider, userProfileRepositoryProvider, pushTokenManagerProvider);
  }

  /**
   * Wraps the module call in checkNotNullFromProvides, so a null reducer throws a
   * NullPointerException here instead of surfacing later in the store.
   */
  public static ReduxMachine<LoginViewModel.LoginActivityState, PresenterAction> providesLoginReducer(
      AuthManagerHelper authManagerHelper, UserProfileRepository userProfileRepository,
      PushTokenManager pushTokenManagerHelper) {
    return Preconditions.checkNotNullFromProvides(LoginActivityModule.providesLoginReducer(authManagerHelper, userProfileRepository, pushTokenManagerHelper));
  }
}
