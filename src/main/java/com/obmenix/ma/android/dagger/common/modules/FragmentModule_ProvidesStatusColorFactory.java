/*
 * Supplies a StatusColor by resolving an Application and a StatusMap from their providers and
 * passing both to FragmentModule.providesStatusColor. The StatusMap provider ties this binding to
 * the StatusMap binding: the new StatusColor receives whatever that provider hands out at the
 * moment get() runs.
 */
package com.obmenix.ma.android.dagger.common.modules;

import android.app.Application;

import com.obmenix.base.objects.StatusColor;
import com.obmenix.base.objects.StatusMap;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentModule_ProvidesStatusColorFactory implements Factory<StatusColor> {
  private final FragmentModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<StatusMap> statusMapProvider;

  public FragmentModule_ProvidesStatusColorFactory(FragmentModule module,
      Provider<Application> applicationProvider, Provider<StatusMap> statusMapProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.statusMapProvider = statusMapProvider;
  }

  @Override
  public StatusColor get() {
    // Application is fetched before StatusMap. Each get() asks both providers again and builds a
    // new StatusColor through the module.
    return providesStatusColor(module, applicationProvider.get(), statusMapProvider.get());
  }

  public static FragmentModule_ProvidesStatusColorFactory create(FragmentModule module,
      Provider<Application> applicationProvider, Provider<StatusMap> statusMapProvider) {
    return new FragmentModule_ProvidesStatusColorFactory(module, applicationProvider, statusMapProvider);
  }

  public static StatusColor providesStatusColor(FragmentModule instance, Application application,
      StatusMap statusMap) {
    // A null StatusColor from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesStatusColor(application, statusMap));
  }
}
