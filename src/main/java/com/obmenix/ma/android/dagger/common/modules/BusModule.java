/*
 * Binds an Otto event Bus, marked @Singleton so that a singleton-scoped component reuses one
 * instance.
 */
package com.obmenix.ma.android.dagger.common.modules;

import com.squareup.otto.Bus;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class BusModule {

  @Provides
  @Singleton
  Bus provideEventBus() {
    return new Bus();
  }
}
