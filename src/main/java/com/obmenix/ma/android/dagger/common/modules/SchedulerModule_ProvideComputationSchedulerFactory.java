/*
 * Exposes the module's computation Scheduler through Dagger's Factory interface. get() delegates
 * straight to the module on each call.
 */
package com.obmenix.ma.android.dagger.common.modules;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

public final class SchedulerModule_ProvideComputationSchedulerFactory implements Factory<Scheduler> {
  private final SchedulerModule module;

  public SchedulerModule_ProvideComputationSchedulerFactory(SchedulerModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return provideComputationScheduler(module);
  }

  public static SchedulerModule_ProvideComputationSchedulerFactory create(SchedulerModule module) {
    return new SchedulerModule_ProvideComputationSchedulerFactory(module);
  }

  public static Scheduler provideComputationScheduler(SchedulerModule instance) {
    // The module's scheduler is returned as is, without the non-null check that the repository
    // factories apply.
    return instance.provideComputationScheduler();
  }
}
