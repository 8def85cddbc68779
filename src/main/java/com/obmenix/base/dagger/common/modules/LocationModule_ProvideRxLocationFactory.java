/*
 * Creates an RxLocation from a Context through LocationModule.provideRxLocation. get() reads the
 * Context from contextProvider at call time and delegates to the static provideRxLocation. That
 * method calls the module and converts a null result into a NullPointerException via
 * checkNotNullFromProvides.
 */
package com.obmenix.base.dagger.common.modules;

import android.content.Context;

import com.patloew.rxlocation.RxLocation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationModule_ProvideRxLocationFactory implements Factory<RxLocation> {
  private final LocationModule module;

  private final Provider<Context> contextProvider;

  public LocationModule_ProvideRxLocationFactory(LocationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RxLocation get() {
    // No instance is kept here; each call yields whatever the module returns.
    return provideRxLocation(module, contextProvider.get());
  }

  public static LocationModule_ProvideRxLocationFactory create(LocationModule module,
      Provider<Context> contextProvider) {
    return new LocationModule_ProvideRxLocationFactory(module, contextProvider);
  }

  public static RxLocation provideRxLocation(LocationModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideRxLocation(context));
  }
}
