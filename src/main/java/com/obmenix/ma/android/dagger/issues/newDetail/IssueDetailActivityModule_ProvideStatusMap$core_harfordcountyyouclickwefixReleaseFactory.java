/*
 * Supplies a StatusMap from the Application by calling provideStatusMap statically on
 * IssueDetailActivityModule itself, not on its Companion, so this factory needs no module
 * instance. get() resolves the Application on each call and stores no result.
 */
package com.obmenix.ma.android.dagger.issues.newDetail;

import android.app.Application;

import com.obmenix.base.objects.StatusMap;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueDetailActivityModule_ProvideStatusMap$core_harfordcountyyouclickwefixReleaseFactory implements Factory<StatusMap> {
  /**
   * The Application is held as a Provider, so it is looked up only when a StatusMap is requested.
   */
  private final Provider<Application> applicationProvider;

  public IssueDetailActivityModule_ProvideStatusMap$core_harfordcountyyouclickwefixReleaseFactory(
      Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public StatusMap get() {
    return provideStatusMap$core_harfordcountyyouclickwefixRelease(applicationProvider.get());
  }

  public static IssueDetailActivityModule_ProvideStatusMap$core_harfordcountyyouclickwefixReleaseFactory create(
      Provider<Application> applicationProvider) {
    return new IssueDetailActivityModule_ProvideStatusMap$core_harfordcountyyouclickwefixReleaseFactory(applicationProvider);
  }

  public static StatusMap provideStatusMap$core_harfordcountyyouclickwefixRelease(
      Application context) {
    // checkNotNullFromProvides returns the map unchanged when it is non-null and throws a
    // NullPointerException otherwise.
    return Preconditions.checkNotNullFromProvides(IssueDetailActivityModule.provideStatusMap$core_harfordcountyyouclickwefixRelease(context));
  }
}
