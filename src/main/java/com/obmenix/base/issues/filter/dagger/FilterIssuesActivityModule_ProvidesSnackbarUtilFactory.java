/*
 * Yields a SnackbarUtil by reading two integer resource ids from their providers and passing them
 * to the module's instance method providesSnackbarUtil. The ids are read on each get(), and the
 * result is null-checked before return.
 */
package com.obmenix.base.issues.filter.dagger;

import com.obmenix.base.util.SnackbarUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FilterIssuesActivityModule_ProvidesSnackbarUtilFactory implements Factory<SnackbarUtil> {
  private final FilterIssuesActivityModule module;

  /**
   * The location id comes first and the content id second, matching the order of the module
   * method's parameters.
   */
  private final Provider<Integer> snackbarLocationResIdProvider;

  private final Provider<Integer> contentResIdProvider;

  public FilterIssuesActivityModule_ProvidesSnackbarUtilFactory(FilterIssuesActivityModule module,
      Provider<Integer> snackbarLocationResIdProvider, Provider<Integer> contentResIdProvider) {
    this.module = module;
    this.snackbarLocationResIdProvider = snackbarLocationResIdProvider;
    this.contentResIdProvider = contentResIdProvider;
  }

  @Override
  public SnackbarUtil get() {
    // The Integer values are unboxed to int here, so a null from either provider throws
    // NullPointerException before the module is called.
    return providesSnackbarUtil(module, snackbarLocationResIdProvider.get(), contentResIdProvider.get());
  }

  public static FilterIssuesActivityModule_ProvidesSnackbarUtilFactory create(
      FilterIssuesActivityModule module, Provider<Integer> snackbarLocationResIdProvider,
      Provider<Integer> contentResIdProvider) {
    return new FilterIssuesActivityModule_ProvidesSnackbarUtilFactory(module, snackbarLocationResIdProvider, contentResIdProvider);
  }

  public static SnackbarUtil providesSnackbarUtil(FilterIssuesActivityModule instance,
      int snackbarLocationResId, int contentResId) {
    // The module method receives plain ints. A null SnackbarUtil from it throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesSnackbarUtil(snackbarLocationResId, contentResId), "Cannot return null from a non-@Nullable @Provides method");
  }
}
