/*
 * Dagger factory that builds a StatusMap from the Application through the static provide method
 * declared on ReportActivityModule itself. It takes the same input as the factory that routes
 * through ReportActivityModule.Companion, but calls a different method.
 */
package com.obmenix.ma.android.dagger.report;

import android.app.Application;

import com.obmenix.base.objects.StatusMap;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReportActivityModule_ProvideStatusMap$core_harfordcountyyouclickwefixReleaseFactory implements Factory<StatusMap> {
  private final Provider<Application> applicationProvider;

  public ReportActivityModule_ProvideStatusMap$core_harfordcountyyouclickwefixReleaseFactory(
      Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public StatusMap get() {
    // Nothing is cached here. Each call resolves the Application and asks the module again.
    return provideStatusMap$core_harfordcountyyouclickwefixRelease(applicationProvider.get());
  }

  public static ReportActivityModule_ProvideStatusMap$core_harfordcountyyouclickwefixReleaseFactory create(
      Provider<Application> applicationProvider) {
    return new ReportActivityModule_ProvideStatusMap$core_harfordcountyyouclickwefixReleaseFactory(applicationProvider);
  }

  public static StatusMap provideStatusMap$core_harfordcountyyouclickwefixRelease(
      Application application) {
    // A null map from the module throws a NullPointerException here through
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(ReportActivityModule.provideStatusMap$core_harfordcountyyouclickwefixRelease(application));
  }
}
