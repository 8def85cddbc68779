/*
 * Supplies a SnackbarUtil from BaseActivityModule.providesSnackbarUtil. The module is stored at
 * construction and is the only dependency, so get() needs no providers.
 */
package com.obmenix.ma.android.dagger.common.modules;

import com.obmenix.base.util.SnackbarUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseActivityModule_ProvidesSnackbarUtilFactory implements Factory<SnackbarUtil> {
  private final BaseActivityModule module;

  public BaseActivityModule_ProvidesSnackbarUtilFactory(BaseActivityModule module) {
    this.module = module;
  }

  @Override
  public SnackbarUtil get() {
    return providesSnackbarUtil(module);
  }

  public static BaseActivityModule_ProvidesSnackbarUtilFactory create(BaseActivityModule module) {
    return new BaseActivityModule_ProvidesSnackbarUtilFactory(module);
  }

  public static SnackbarUtil providesSnackbarUtil(BaseActivityModule instance) {
    // Fails with NullPointerException instead of passing a null SnackbarUtil on to callers.
    return Preconditions.checkNotNullFromProvides(instance.providesSnackbarUtil());
  }
}
