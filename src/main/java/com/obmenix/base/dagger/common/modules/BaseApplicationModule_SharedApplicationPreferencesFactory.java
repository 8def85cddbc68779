/*
 * Supplies the application-wide SharedPreferences file from BaseApplicationModule and rejects a
 * null result.
 */
package com.obmenix.base.dagger.common.modules;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseApplicationModule_SharedApplicationPreferencesFactory
    implements Factory<SharedPreferences> {
  private final BaseApplicationModule module;

  public BaseApplicationModule_SharedApplicationPreferencesFactory(
      BaseApplicationModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    // Each call reopens the file through the module. Within a process the platform returns the
    // same SharedPreferences object for a given name, so repeated calls share one in-memory state.
    return sharedApplicationPreferences(module);
  }

  public static BaseApplicationModule_SharedApplicationPreferencesFactory create(
      BaseApplicationModule module) {
    return new BaseApplicationModule_SharedApplicationPreferencesFactory(module);
  }

  public static SharedPreferences sharedApplicationPreferences(BaseApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.sharedApplicationPreferences());
  }
}
