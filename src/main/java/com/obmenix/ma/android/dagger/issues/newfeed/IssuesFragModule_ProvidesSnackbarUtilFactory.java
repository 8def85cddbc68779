/*
 * Supplies a SnackbarUtil by calling providesSnackbarUtil on an IssuesFragModule instance held by
 * the factory. For that reason, create takes the module object instead of a provider.
 */
package com.obmenix.ma.android.dagger.issues.newfeed;

import com.obmenix.base.util.SnackbarUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A creator is used to invoke
 * [IssuesFragModule.providesSnackbarUtil]
 * on an instance of [IssuesFragModule].
 */
public final class IssuesFragModule_ProvidesSnackbarUtilFactory implements Factory<SnackbarUtil> {
  private final IssuesFragModule module;

  public IssuesFragModule_ProvidesSnackbarUtilFactory(IssuesFragModule module) {
    this.module = module;
  }

  @Override
  public SnackbarUtil get() {
    return providesSnackbarUtil(module);
  }

  public static IssuesFragModule_ProvidesSnackbarUtilFactory create(IssuesFragModule module) {
    return new IssuesFragModule_ProvidesSnackbarUtilFactory(module);
  }

  public static SnackbarUtil providesSnackbarUtil(IssuesFragModule instance) {
    // Throws a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesSnackbarUtil());
  }
}
