/*
 * Dagger factory that passes each get call on to the stored BootActivityModule's snackbar method
 * and rejects null results through Preconditions.
 */
package com.obmenix.ma.android.dagger.boot;

import com.obmenix.base.util.SnackbarUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BootActivityModule_ProvidesSnackbarUtilFactory implements Factory<SnackbarUtil> {
  private final BootActivityModule module;

  public BootActivityModule_ProvidesSnackbarUtilFactory(BootActivityModule module) {
    this.module = module;
  }

  @Override
  public SnackbarUtil get() {
    return providesSnackbarUtil(module);
  }

  public static BootActivityModule_ProvidesSnackbarUtilFactory create(BootActivityModule module) {
    return new BootActivityModule_ProvidesSnackbarUtilFactory(module);
  }

  /**
   * Each call makes a new SnackbarUtil, so reuse within an activity depends on the PerActivity
   * scope on the module method.
   */
  public static SnackbarUtil providesSnackbarUtil(BootActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesSnackbarUtil());
  }
}
