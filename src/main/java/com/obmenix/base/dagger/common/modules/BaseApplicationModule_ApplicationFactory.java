/*
 * Hands out the Application held by BaseApplicationModule and throws a NullPointerException if the
 * module returns null.
 */
package com.obmenix.base.dagger.common.modules;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseApplicationModule_ApplicationFactory implements Factory<Application> {
  private final BaseApplicationModule module;

  public BaseApplicationModule_ApplicationFactory(BaseApplicationModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    // This class caches nothing, yet each call yields the same object because the module just
    // returns its stored field.
    return application(module);
  }

  public static BaseApplicationModule_ApplicationFactory create(BaseApplicationModule module) {
    return new BaseApplicationModule_ApplicationFactory(module);
  }

  public static Application application(BaseApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.application());
  }
}
