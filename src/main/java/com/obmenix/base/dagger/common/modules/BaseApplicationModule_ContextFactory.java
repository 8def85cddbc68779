/*
 * Hands out the module's Context, which is the stored Application, and throws if the module
 * returns null.
 */
package com.obmenix.base.dagger.common.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseApplicationModule_ContextFactory implements Factory<Context> {
  private final BaseApplicationModule module;

  public BaseApplicationModule_ContextFactory(BaseApplicationModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    // Every call returns the same object because the module method only returns its stored field.
    return context(module);
  }

  public static BaseApplicationModule_ContextFactory create(BaseApplicationModule module) {
    return new BaseApplicationModule_ContextFactory(module);
  }

  public static Context context(BaseApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.context());
  }
}
