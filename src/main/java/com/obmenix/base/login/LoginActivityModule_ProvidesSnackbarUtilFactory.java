/*
 * Dagger factory that builds a SnackbarUtil by calling providesSnackbarUtil on the held
 * LoginActivityModule instance. It passes two integer resource ids, the snackbar location id and
 * the content id, and each one comes from its own provider.
 */
package com.obmenix.base.login;

import com.obmenix.base.util.SnackbarUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginActivityModule_ProvidesSnackbarUtilFactory implements Factory<SnackbarUtil> {
  private final LoginActivityModule module;

  private final Provider<Integer> snackbarLocationResIdProvider;

  private final Provider<Integer> contentResIdProvider;

  public LoginActivityModule_ProvidesSnackbarUtilFactory(LoginActivityModule module,
      Provider<Integer> snackbarLocationResIdProvider, Provider<Integer> contentResIdProvider) {
    this.module = module;
    this.snackbarLocationResIdProvider = snackbarLocationResIdProvider;
    this.contentResIdProvider = contentResIdProvider;
  }

  /**
   * Both Integer providers are unboxed into the int parameters of providesSnackbarUtil, so a
   * provider that yields null throws a NullPointerException before the module is called.
   */
  @Override
  public SnackbarUtil get() {
    return providesSnackbarUtil(module, snackbarLocationResIdProvider.get(), contentResIdProvider.get());
  }

  public static LoginActivityModule_ProvidesSnackbarUtilFactory create(LoginActivityModule module,
      Provider<Integer> snackbarLocationResIdProvider, Provider<Integer> contentResIdProvider) {
    return new LoginActivityModule_ProvidesSnackbarUtilFactory(module, snackbarLocationResIdProvider, contentResIdProvider);
  }

  public static SnackbarUtil providesSnackbarUtil(LoginActivityModule instance,
      int snackbarLocationResId, int contentResId) {
    return Preconditions.checkNotNullFromProvides(instance.providesSnackbarUtil(snackbarLocationResId, contentResId));
  }
}
