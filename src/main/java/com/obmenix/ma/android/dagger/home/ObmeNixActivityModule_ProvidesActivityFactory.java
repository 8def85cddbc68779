/*
 * Supplies the Activity that ObmeNixActivityModule holds or creates. No providers are involved,
 * because the module method takes no arguments.
 */
package com.obmenix.ma.android.dagger.home;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ObmeNixActivityModule_ProvidesActivityFactory implements Factory<Activity> {
  private final ObmeNixActivityModule module;

  public ObmeNixActivityModule_ProvidesActivityFactory(ObmeNixActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return providesActivity(module);
  }

  public static ObmeNixActivityModule_ProvidesActivityFactory create(
      ObmeNixActivityModule module) {
    return new ObmeNixActivityModule_ProvidesActivityFactory(module);
  }

  public static Activity providesActivity(ObmeNixActivityModule instance) {
    // Throws NullPointerException if the module returns no Activity, so injected Activity fields
    // are never null.
    return Preconditions.checkNotNullFromProvides(instance.providesActivity());
  }
}
