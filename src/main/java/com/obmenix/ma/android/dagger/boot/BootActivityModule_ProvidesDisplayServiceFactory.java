/*
 * Dagger factory that asks the stored BootActivityModule for a DisplayService on each get call and
 * throws NullPointerException if the module returns null.
 */
package com.obmenix.ma.android.dagger.boot;

import com.obmenix.base.service.DisplayService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BootActivityModule_ProvidesDisplayServiceFactory implements Factory<DisplayService> {
  private final BootActivityModule module;

  public BootActivityModule_ProvidesDisplayServiceFactory(BootActivityModule module) {
    this.module = module;
  }

  @Override
  public DisplayService get() {
    return providesDisplayService(module);
  }

  public static BootActivityModule_ProvidesDisplayServiceFactory create(BootActivityModule module) {
    return new BootActivityModule_ProvidesDisplayServiceFactory(module);
  }

  /**
   * Static form that works without a factory instance; the module wraps its activity in a new
   * DisplayService on every call.
   */
  public static DisplayService providesDisplayService(BootActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesDisplayService());
  }
}
