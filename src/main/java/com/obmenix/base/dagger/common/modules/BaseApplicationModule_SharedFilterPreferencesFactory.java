/*
 * Supplies the SharedPreferences stored under the fixed name Pref:issue_filter through
 * BaseApplicationModule, and throws if the module returns null.
 */
package com.obmenix.base.dagger.common.modules;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseApplicationModule_SharedFilterPreferencesFactory
    implements Factory<SharedPreferences> {
  private final BaseApplicationModule module;

  public BaseApplicationModule_SharedFilterPreferencesFactory(BaseApplicationModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    // The name is constant, so every call reaches the same preferences file and sees the same
    // stored values.
    return sharedFilterPreferences(module);
  }

  public static BaseApplicationModule_SharedFilterPreferencesFactory create(
      BaseApplicationModule module) {
    return new BaseApplicationModule_SharedFilterPreferencesFactory(module);
  }

  public static SharedPreferences sharedFilterPreferences(BaseApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.sharedFilterPreferences());
  }
}
