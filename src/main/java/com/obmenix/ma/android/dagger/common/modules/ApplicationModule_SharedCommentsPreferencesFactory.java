/*
 * Supplies SharedPreferences from ApplicationModule.sharedCommentsPreferences. Its only state is
 * the module reference set in the constructor, and get() and the static helper both end in the
 * same module call.
 */
package com.obmenix.ma.android.dagger.common.modules;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_SharedCommentsPreferencesFactory implements Factory<SharedPreferences> {
  private final ApplicationModule module;

  public ApplicationModule_SharedCommentsPreferencesFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    return sharedCommentsPreferences(module);
  }

  public static ApplicationModule_SharedCommentsPreferencesFactory create(ApplicationModule module) {
    return new ApplicationModule_SharedCommentsPreferencesFactory(module);
  }

  public static SharedPreferences sharedCommentsPreferences(ApplicationModule instance) {
    // A null SharedPreferences from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.sharedCommentsPreferences());
  }
}
