/*
 * Supplies an OAuthStateServiceForwarder from WrappersModule, which needs no dependencies. get()
 * and the static method both end in a single module call guarded by a null check.
 */
package com.obmenix.base.dagger.common.modules;

import com.obmenix.base.forwarder.OAuthStateServiceForwarder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WrappersModule_ProvideOAuthStateServiceForwarder$base_releaseFactory implements Factory<OAuthStateServiceForwarder> {
  private final WrappersModule module;

  public WrappersModule_ProvideOAuthStateServiceForwarder$base_releaseFactory(
      WrappersModule module) {
    this.module = module;
  }

  @Override
  public OAuthStateServiceForwarder get() {
    // Delegates to the static method of the same suffixed name, which in turn calls the
    // WrappersModule method spelled identically; renaming either side breaks the call.
    return provideOAuthStateServiceForwarder$core_harfordcountyyouclickwefixRelease(module);
  }

  public static WrappersModule_ProvideOAuthStateServiceForwarder$base_releaseFactory create(
      WrappersModule module) {
    return new WrappersModule_ProvideOAuthStateServiceForwarder$base_releaseFactory(module);
  }

  public static OAuthStateServiceForwarder provideOAuthStateServiceForwarder$core_harfordcountyyouclickwefixRelease(
      WrappersModule instance) {
    // A null forwarder from the module raises a NullPointerException here rather than later where
    // the forwarder is used.
    return Preconditions.checkNotNullFromProvides(instance.provideOAuthStateServiceForwarder$core_harfordcountyyouclickwefixRelease());
  }
}
