/*
 * Supplies a StatusMap by resolving the Application from its provider and passing it to the static
 * provideStatusMap method on IssuesFragModule's Companion object. create only wires the provider
 * into a new factory. The static helper lets a caller skip the provider and pass an Application
 * directly.
 */
package com.obmenix.ma.android.dagger.issues.newfeed;

import android.app.Application;

import com.obmenix.base.objects.StatusMap;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A creator is used to invoke
 * [IssuesFragModule.provideStatusMap].
 */
public final class IssuesFragModule_Companion_ProvideStatusMap$core_harfordcountyyouclickwefixReleaseFactory implements Factory<StatusMap> {
  private final Provider<Application> applicationProvider;

  public IssuesFragModule_Companion_ProvideStatusMap$core_harfordcountyyouclickwefixReleaseFactory(
      Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public StatusMap get() {
    // Resolves the Application again on each call, because this factory caches nothing.
    return provideStatusMap$core_harfordcountyyouclickwefixRelease(applicationProvider.get());
  }

  public static IssuesFragModule_Companion_ProvideStatusMap$core_harfordcountyyouclickwefixReleaseFactory create(
      Provider<Application> applicationProvider) {
    return new IssuesFragModule_Companion_ProvideStatusMap$core_harfordcountyyouclickwefixReleaseFactory(applicationProvider);
  }

  public static StatusMap provideStatusMap$core_harfordcountyyouclickwefixRelease(Application application) {
    // Throws a NullPointerException when the Companion method returns null.
    return Preconditions.checkNotNullFromProvides(IssuesFragModule.Companion.provideStatusMap$core_harfordcountyyouclickwefixRelease(application));
  }
}
