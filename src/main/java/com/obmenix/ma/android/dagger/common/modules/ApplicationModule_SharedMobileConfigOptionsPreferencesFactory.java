/*
 * Supplies SharedPreferences from ApplicationModule.sharedMobileConfigOptionsPreferences. The
 * factory keeps no copy of the preferences: each get() calls the module method again, so whether
 * the same object comes back is decided by that method.
 */
package com.obmenix.ma.android.dagger.common.modules;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_SharedMobileConfigOptionsPreferencesFactory implements Factory<SharedPreferences> {
  private final ApplicationModule module;

  public ApplicationModule_SharedMobileConfigOptionsPreferencesFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    return sharedMobileConfigOptionsPreferences(module);
  }

  public static ApplicationModule_SharedMobileConfigOptionsPreferencesFactory create(
      ApplicationModule module) {
    return new ApplicationModule_SharedMobileConfigOptionsPreferencesFactory(module);
  }

  public static SharedPreferences sharedMobileConfigOptionsPreferences(ApplicationModule instance) {
    // Rejects a null result with NullPointerException before it can be injected.
    return Preconditions.checkNotNullFromProvides(instance.sharedMobileConfigOptionsPreferences());
  }
}
