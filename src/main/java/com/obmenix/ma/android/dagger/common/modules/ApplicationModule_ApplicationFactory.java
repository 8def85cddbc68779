package com.obmenix.ma.android.dagger.common.modules;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ApplicationFactory implements Factory<Application> {
  private final ApplicationModule module;

  public ApplicationModule_ApplicationFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    // Calls the module on every get(); nothing in this class keeps the result.
    return application(module);
  }

  public static ApplicationModule_ApplicationFactory create(ApplicationModule module) {
    return new ApplicationModule_ApplicationFactory(module);
  }

  public static Application application(ApplicationModule instance) {
    // Throws NullPointerException when the module's application() returns null, so no caller ever
    // receives a null Application.
    return Preconditions.checkNotNullFromProvides(instance.application());
  }
}
