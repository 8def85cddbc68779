/*
 * Exposes the module's content view id as a boxed Integer.
 */
package com.obmenix.base.dagger.common.modules;

import dagger.internal.Factory;

public final class BaseApplicationModule_ProvideContentResIdFactory
    implements Factory<Integer> {
  private final BaseApplicationModule module;

  public BaseApplicationModule_ProvideContentResIdFactory(BaseApplicationModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return provideContentResId(module);
  }

  public static BaseApplicationModule_ProvideContentResIdFactory create(
      BaseApplicationModule module) {
    return new BaseApplicationModule_ProvideContentResIdFactory(module);
  }

  public static int provideContentResId(BaseApplicationModule instance) {
    // No null check is needed because the module returns a primitive int. get() autoboxes it, and
    // each call yields android.R.id.content.
    return instance.provideContentResId();
  }
}
