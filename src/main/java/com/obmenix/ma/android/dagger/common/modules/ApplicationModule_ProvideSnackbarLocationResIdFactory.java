/*
 * Supplies an integer bound by ApplicationModule.provideSnackbarLocationResId, with the module as
 * its only input.
 */
package com.obmenix.ma.android.dagger.common.modules;

import dagger.internal.Factory;

public final class ApplicationModule_ProvideSnackbarLocationResIdFactory implements Factory<Integer> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideSnackbarLocationResIdFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    // The primitive int from the static helper is autoboxed to Integer here to satisfy
    // Factory<Integer>.
    return provideSnackbarLocationResId(module);
  }

  public static ApplicationModule_ProvideSnackbarLocationResIdFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideSnackbarLocationResIdFactory(module);
  }

  public static int provideSnackbarLocationResId(ApplicationModule instance) {
    // No null check is applied, because a primitive int cannot be null.
    return instance.provideSnackbarLocationResId();
  }
}
