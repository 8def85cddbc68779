/*
 * Supplies a StatusMap to Dagger. get() takes the Application from its provider and passes it,
 * with the stored module, to the static helper. The helper calls the module's StatusMap provides
 * method and refuses a null result. This factory caches nothing, so each get() asks the module
 * again.
 */
package com.obmenix.base.issues.dagger;

import android.app.Application;

import com.obmenix.base.objects.StatusMap;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssuesFragmentModule_ProvideStatusMap$base_releaseFactory implements Factory<StatusMap> {
  private final IssuesFragmentModule module;

  /**
   * A provider is stored instead of the Application itself, so the Application is only resolved
   * when get() runs.
   */
  private final Provider<Application> applicationProvider;

  public IssuesFragmentModule_ProvideStatusMap$base_releaseFactory(IssuesFragmentModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public StatusMap get() {
    return provideStatusMap$core_harfordcountyyouclickwefixRelease(module, applicationProvider.get());
  }

  public static IssuesFragmentModule_ProvideStatusMap$base_releaseFactory create(
      IssuesFragmentModule module, Provider<Application> applicationProvider) {
    return new IssuesFragmentModule_ProvideStatusMap$base_releaseFactory(module, applicationProvider);
  }

  public static StatusMap provideStatusMap$core_harfordcountyyouclickwefixRelease(IssuesFragmentModule instance,
      Application application) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a
    // missing StatusMap fails here rather than later in a fragment.
    return Preconditions.checkNotNullFromProvides(instance.provideStatusMap$core_harfordcountyyouclickwefixRelease(application));
  }
}
