/*
 * Supplies SharedPreferences from ApplicationModule.sharedFilterPreferences and holds nothing but
 * the module. The static helper can be called without a factory instance by any code that already
 * has a module.
 */
package com.obmenix.ma.android.dagger.common.modules;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_SharedFilterPreferencesFactory implements Factory<SharedPreferences> {
  private final ApplicationModule module;

  public ApplicationModule_SharedFilterPreferencesFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    return sharedFilterPreferences(module);
  }

  public static ApplicationModule_SharedFilterPreferencesFactory create(ApplicationModule module) {
    return new ApplicationModule_SharedFilterPreferencesFactory(module);
  }

  public static SharedPreferences sharedFilterPreferences(ApplicationModule instance) {
    // A null result from the module throws NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.sharedFilterPreferences());
  }
}
