/*
 * Dagger factory that obtains a SnackbarUtil from the ReportActivityModule instance it holds, with
 * no other inputs.
 */
package com.obmenix.ma.android.dagger.report;

import com.obmenix.base.util.SnackbarUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReportActivityModule_ProvidesSnackbarUtilFactory implements Factory<SnackbarUtil> {
  private final ReportActivityModule module;

  public ReportActivityModule_ProvidesSnackbarUtilFactory(ReportActivityModule module) {
    this.module = module;
  }

  @Override
  public SnackbarUtil get() {
    // Each call delegates to the module, and the factory caches no instance.
    return providesSnackbarUtil(module);
  }

  public static ReportActivityModule_ProvidesSnackbarUtilFactory create(ReportActivityModule module) {
    return new ReportActivityModule_ProvidesSnackbarUtilFactory(module);
  }

  public static SnackbarUtil providesSnackbarUtil(ReportActivityModule instance) {
    // A null SnackbarUtil from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesSnackbarUtil());
  }
}
