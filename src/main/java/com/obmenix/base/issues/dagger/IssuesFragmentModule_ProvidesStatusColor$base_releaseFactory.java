/*
 * Supplies a StatusColor for Dagger, derived from the Application and a StatusMap. get() resolves
 * the Application, then the StatusMap, and passes both with the module to the static helper. The
 * helper calls the module's StatusColor method and refuses null. The StatusMap comes through a
 * provider, so the StatusMap factory of the same module can feed it.
 */
package com.obmenix.base.issues.dagger;

import android.app.Application;

import com.obmenix.base.objects.StatusColor;
import com.obmenix.base.objects.StatusMap;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssuesFragmentModule_ProvidesStatusColor$base_releaseFactory implements Factory<StatusColor> {
  private final IssuesFragmentModule module;

  private final Provider<Application> applicationProvider;

  /**
   * Typed as Provider of StatusMap so the StatusMap factory, itself a Factory of StatusMap, can be
   * plugged in directly.
   */
  private final Provider<StatusMap> statusMapProvider;

  public IssuesFragmentModule_ProvidesStatusColor$base_releaseFactory(IssuesFragmentModule module,
      Provider<Application> applicationProvider, Provider<StatusMap> statusMapProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.statusMapProvider = statusMapProvider;
  }

  @Override
  public StatusColor get() {
    return providesStatusColor$core_harfordcountyyouclickwefixRelease(module, applicationProvider.get(), statusMapProvider.get());
  }

  public static IssuesFragmentModule_ProvidesStatusColor$base_releaseFactory create(
      IssuesFragmentModule module, Provider<Application> applicationProvider,
      Provider<StatusMap> statusMapProvider) {
    return new IssuesFragmentModule_ProvidesStatusColor$base_releaseFactory(module, applicationProvider, statusMapProvider);
  }

  public static StatusColor providesStatusColor$core_harfordcountyyouclickwefixRelease(IssuesFragmentModule instance,
      Application application, StatusMap statusMap) {
    // Throws NullPointerException when the module yields null, so a StatusColor consumer never
    // receives null from this path.
    return Preconditions.checkNotNullFromProvides(instance.providesStatusColor$core_harfordcountyyouclickwefixRelease(application, statusMap));
  }
}
