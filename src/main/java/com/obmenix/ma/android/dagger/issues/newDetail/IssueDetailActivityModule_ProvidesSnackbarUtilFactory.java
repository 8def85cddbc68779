/*
 * Supplies a SnackbarUtil from the instance method providesSnackbarUtil of the
 * IssueDetailActivityModule given at creation, so each factory is bound to one module object.
 */
package com.obmenix.ma.android.dagger.issues.newDetail;

import com.obmenix.base.util.SnackbarUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IssueDetailActivityModule_ProvidesSnackbarUtilFactory implements Factory<SnackbarUtil> {
  private final IssueDetailActivityModule module;

  public IssueDetailActivityModule_ProvidesSnackbarUtilFactory(IssueDetailActivityModule module) {
    this.module = module;
  }

  @Override
  public SnackbarUtil get() {
    // Nothing is cached: each get() asks the module again, and checkNotNullFromProvides rejects a
    // null result with a NullPointerException.
    return providesSnackbarUtil(module);
  }

  public static IssueDetailActivityModule_ProvidesSnackbarUtilFactory create(
      IssueDetailActivityModule module) {
    return new IssueDetailActivityModule_ProvidesSnackbarUtilFactory(module);
  }

  public static SnackbarUtil providesSnackbarUtil(IssueDetailActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesSnackbarUtil());
  }
}
