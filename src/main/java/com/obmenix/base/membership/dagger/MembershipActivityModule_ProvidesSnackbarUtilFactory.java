/*
 * Supplies a SnackbarUtil from two integer resource ids, each read from its own Integer provider
 * and passed with the module to providesSnackbarUtil.
 */
package com.obmenix.base.membership.dagger;

import com.obmenix.base.util.SnackbarUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MembershipActivityModule_ProvidesSnackbarUtilFactory implements Factory<SnackbarUtil> {
  private final MembershipActivityModule module;

  /**
   * Both providers have the type Integer, so passing them to the constructor in swapped order
   * would still compile and put each id in the wrong place.
   */
  private final Provider<Integer> snackbarLocationResIdProvider;

  private final Provider<Integer> contentResIdProvider;

  public MembershipActivityModule_ProvidesSnackbarUtilFactory(MembershipActivityModule module,
      Provider<Integer> snackbarLocationResIdProvider, Provider<Integer> contentResIdProvider) {
    this.module = module;
    this.snackbarLocationResIdProvider = snackbarLocationResIdProvider;
    this.contentResIdProvider = contentResIdProvider;
  }

  @Override
  public SnackbarUtil get() {
    // Unboxing each Integer to int throws a NullPointerException if either provider returns null.
    return providesSnackbarUtil(module, snackbarLocationResIdProvider.get(), contentResIdProvider.get());
  }

  public static MembershipActivityModule_ProvidesSnackbarUtilFactory create(
      MembershipActivityModule module, Provider<Integer> snackbarLocationResIdProvider,
      Provider<Integer> contentResIdProvider) {
    return new MembershipActivityModule_ProvidesSnackbarUtilFactory(module, snackbarLocationResIdProvider, contentResIdProvider);
  }

  public static SnackbarUtil providesSnackbarUtil(MembershipActivityModule instance,
      int snackbarLocationResId, int contentResId) {
    // Rejects a null SnackbarUtil from the module with an exception.
    return Preconditions.checkNotNullFromProvides(instance.providesSnackbarUtil(snackbarLocationResId, contentResId));
  }
}
