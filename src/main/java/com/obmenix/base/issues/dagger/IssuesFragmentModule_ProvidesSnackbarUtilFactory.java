/*
 * Supplies a SnackbarUtil for Dagger from two integer resource ids: one for the snackbar location
 * and one for the content. get() resolves both ids from their providers. It passes them with the
 * module to the static helper, which calls the module's provides method and rejects a null result.
 */
package com.obmenix.base.issues.dagger;

import com.obmenix.base.util.SnackbarUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssuesFragmentModule_ProvidesSnackbarUtilFactory implements Factory<SnackbarUtil> {
  private final IssuesFragmentModule module;

  /**
   * The id arrives boxed as Integer but the helper takes int. A null from either provider would
   * throw NullPointerException on unboxing, before the module is reached.
   */
  private final Provider<Integer> snackbarLocationResIdProvider;

  private final Provider<Integer> contentResIdProvider;

  public IssuesFragmentModule_ProvidesSnackbarUtilFactory(IssuesFragmentModule module,
      Provider<Integer> snackbarLocationResIdProvider, Provider<Integer> contentResIdProvider) {
    this.module = module;
    this.snackbarLocationResIdProvider = snackbarLocationResIdProvider;
    this.contentResIdProvider = contentResIdProvider;
  }

  @Override
  public SnackbarUtil get() {
    return providesSnackbarUtil(module, snackbarLocationResIdProvider.get(), contentResIdProvider.get());
  }

  public static IssuesFragmentModule_ProvidesSnackbarUtilFactory create(
      IssuesFragmentModule module, Provider<Integer> snackbarLocationResIdProvider,
      Provider<Integer> contentResIdProvider) {
    return new IssuesFragmentModule_ProvidesSnackbarUtilFactory(module, snackbarLocationResIdProvider, contentResIdProvider);
  }

  public static SnackbarUtil providesSnackbarUtil(IssuesFragmentModule instance,
      int snackbarLocationResId, int contentResId) {
    // Throws NullPointerException if the module returns null instead of a SnackbarUtil.
    return Preconditions.checkNotNullFromProvides(instance.providesSnackbarUtil(snackbarLocationResId, contentResId));
  }
}
