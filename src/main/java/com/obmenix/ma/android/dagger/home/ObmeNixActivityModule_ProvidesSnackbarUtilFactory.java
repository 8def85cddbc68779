/*
 * Supplies a SnackbarUtil straight from the module's no-argument provider method. get() and the
 * static helper reach the same null-checked call.
 */
package com.obmenix.ma.android.dagger.home;

import com.obmenix.base.util.SnackbarUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ObmeNixActivityModule_ProvidesSnackbarUtilFactory implements Factory<SnackbarUtil> {
  private final ObmeNixActivityModule module;

  public ObmeNixActivityModule_ProvidesSnackbarUtilFactory(ObmeNixActivityModule module) {
    this.module = module;
  }

  @Override
  public SnackbarUtil get() {
    // No caching happens here, so each get() reaches the module again.
    return providesSnackbarUtil(module);
  }

  public static ObmeNixActivityModule_ProvidesSnackbarUtilFactory create(
      ObmeNixActivityModule module) {
    return new ObmeNixActivityModule_ProvidesSnackbarUtilFactory(module);
  }

  public static SnackbarUtil providesSnackbarUtil(ObmeNixActivityModule instance) {
    // A null SnackbarUtil from the module ends in NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesSnackbarUtil());
  }
}
