/*
 * Produces a StatusColor from an Application and a StatusMap by calling the static
 * providesStatusColor method on IssuesFragModule's Companion. Both inputs are held as providers
 * and resolved on every get() call. The constructor and create only store the providers.
 */
package com.obmenix.ma.android.dagger.issues.newfeed;

import android.app.Application;

import com.obmenix.base.objects.StatusColor;
import com.obmenix.base.objects.StatusMap;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A creator is used to invoke
 * [IssuesFragModule.providesStatusColor].
 */
public final class IssuesFragModule_Companion_ProvidesStatusColor$core_harfordcountyyouclickwefixReleaseFactory implements Factory<StatusColor> {
  private final Provider<Application> applicationProvider;

  /**
   * Supplies the StatusMap the color is built from. A StatusMap is what the provideStatusMap
   * factories in this package produce.
   */
  private final Provider<StatusMap> statusMapProvider;

  public IssuesFragModule_Companion_ProvidesStatusColor$core_harfordcountyyouclickwefixReleaseFactory(
      Provider<Application> applicationProvider, Provider<StatusMap> statusMapProvider) {
    this.applicationProvider = applicationProvider;
    this.statusMapProvider = statusMapProvider;
  }

  @Override
  public StatusColor get() {
    // Resolves the Application before the StatusMap.
    return providesStatusColor$core_harfordcountyyouclickwefixRelease(applicationProvider.get(), statusMapProvider.get());
  }

  public static IssuesFragModule_Companion_ProvidesStatusColor$core_harfordcountyyouclickwefixReleaseFactory create(
      Provider<Application> applicationProvider, Provider<StatusMap> statusMapProvider) {
    return new IssuesFragModule_Companion_ProvidesStatusColor$core_harfordcountyyouclickwefixReleaseFactory(applicationProvider, statusMapProvider);
  }

  public static StatusColor providesStatusColor$core_harfordcountyyouclickwefixRelease(Application application,
      StatusMap statusMap) {
    // Rejects a null StatusColor with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(IssuesFragModule.Companion.providesStatusColor$core_harfordcountyyouclickwefixRelease(application, statusMap));
  }
}
