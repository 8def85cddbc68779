/*
 * Supplies the Otto Bus from BusModule.provideEventBus. This class keeps no instance:
 * provideEventBus constructs a new Bus, so each direct get() yields a fresh bus. Sharing one bus
 * comes from the Singleton scope on the module method.
 */
package com.obmenix.ma.android.dagger.common.modules;

import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BusModule_ProvideEventBusFactory implements Factory<Bus> {
  private final BusModule module;

  public BusModule_ProvideEventBusFactory(BusModule module) {
    this.module = module;
  }

  @Override
  public Bus get() {
    return provideEventBus(module);
  }

  public static BusModule_ProvideEventBusFactory create(BusModule module) {
    return new BusModule_ProvideEventBusFactory(module);
  }

  public static Bus provideEventBus(BusModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideEventBus());
  }
}
