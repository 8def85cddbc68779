/*
 * Supplies the SharedPreferences returned by ApplicationModule.sharedApplicationPreferences. That
 * module method takes no arguments, so the factory holds only the module and needs no providers.
 */
package com.obmenix.ma.android.dagger.common.modules;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_SharedApplicationPreferencesFactory implements Factory<SharedPreferences> {
  private final ApplicationModule module;

  public ApplicationModule_SharedApplicationPreferencesFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    return sharedApplicationPreferences(module);
  }

  public static ApplicationModule_SharedApplicationPreferencesFactory create(
      ApplicationModule module) {
    return new ApplicationModule_SharedApplicationPreferencesFactory(module);
  }

  public static SharedPreferences sharedApplicationPreferences(ApplicationModule instance) {
    // Each call reaches the module again, and a null result throws NullPointerException instead of
    // being injected.
    return Preconditions.checkNotNullFromProvides(instance.sharedApplicationPreferences());
  }
}
