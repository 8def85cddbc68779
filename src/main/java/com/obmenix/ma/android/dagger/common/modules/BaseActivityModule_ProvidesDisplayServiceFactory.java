/*
 * Supplies a DisplayService from BaseActivityModule.providesDisplayService, with the module stored
 * at construction as its only input. Nothing is cached in this class, and each get() calls the
 * module again.
 */
package com.obmenix.ma.android.dagger.common.modules;

import com.obmenix.base.service.DisplayService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseActivityModule_ProvidesDisplayServiceFactory implements Factory<DisplayService> {
  private final BaseActivityModule module;

  public BaseActivityModule_ProvidesDisplayServiceFactory(BaseActivityModule module) {
    this.module = module;
  }

  @Override
  public DisplayService get() {
    return providesDisplayService(module);
  }

  public static BaseActivityModule_ProvidesDisplayServiceFactory create(BaseActivityModule module) {
    return new BaseActivityModule_ProvidesDisplayServiceFactory(module);
  }

  public static DisplayService providesDisplayService(BaseActivityModule instance) {
    // A null DisplayService from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesDisplayService());
  }
}
