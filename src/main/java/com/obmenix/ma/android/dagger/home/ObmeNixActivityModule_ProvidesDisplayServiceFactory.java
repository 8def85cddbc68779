/*
 * Supplies a DisplayService straight from the module's no-argument provider method. get() and the
 * static helper share one null-checked path.
 */
package com.obmenix.ma.android.dagger.home;

import com.obmenix.base.service.DisplayService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ObmeNixActivityModule_ProvidesDisplayServiceFactory implements Factory<DisplayService> {
  private final ObmeNixActivityModule module;

  public ObmeNixActivityModule_ProvidesDisplayServiceFactory(ObmeNixActivityModule module) {
    this.module = module;
  }

  @Override
  public DisplayService get() {
    // Calls into the module on every get() and keeps nothing.
    return providesDisplayService(module);
  }

  public static ObmeNixActivityModule_ProvidesDisplayServiceFactory create(
      ObmeNixActivityModule module) {
    return new ObmeNixActivityModule_ProvidesDisplayServiceFactory(module);
  }

  public static DisplayService providesDisplayService(ObmeNixActivityModule instance) {
    // A null DisplayService from the module leads to NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesDisplayService());
  }
}
