/*
 * Exposes the module's splash delay as a Long binding, although the module itself returns a
 * primitive long.
 */
package com.obmenix.ma.android.dagger.common.modules;

import dagger.internal.Factory;

public final class SchedulerModule_ProvideSplashDelayFactory implements Factory<Long> {
  private final SchedulerModule module;

  public SchedulerModule_ProvideSplashDelayFactory(SchedulerModule module) {
    this.module = module;
  }

  @Override
  public Long get() {
    // The long from the static helper is autoboxed to Long here, because Factory<Long> cannot
    // carry a primitive.
    return provideSplashDelay(module);
  }

  public static SchedulerModule_ProvideSplashDelayFactory create(SchedulerModule module) {
    return new SchedulerModule_ProvideSplashDelayFactory(module);
  }

  public static long provideSplashDelay(SchedulerModule instance) {
    return instance.provideSplashDelay();
  }
}
