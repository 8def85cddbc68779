/*
 * Supplies SharedPreferences from ApplicationModule.sharedRatingsPreferences. create() and the
 * constructor only store the module, which is first called when get() runs.
 */
package com.obmenix.ma.android.dagger.common.modules;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_SharedRatingsPreferencesFactory implements Factory<SharedPreferences> {
  private final ApplicationModule module;

  public ApplicationModule_SharedRatingsPreferencesFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    return sharedRatingsPreferences(module);
  }

  public static ApplicationModule_SharedRatingsPreferencesFactory create(ApplicationModule module) {
    return new ApplicationModule_SharedRatingsPreferencesFactory(module);
  }

  public static SharedPreferences sharedRatingsPreferences(ApplicationModule instance) {
    // Throws NullPointerException if the module method yields null, so consumers of this binding
    // get a non-null value.
    return Preconditions.checkNotNullFromProvides(instance.sharedRatingsPreferences());
  }
}
