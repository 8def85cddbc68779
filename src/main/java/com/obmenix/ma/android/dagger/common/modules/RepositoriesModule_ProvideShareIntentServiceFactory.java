/*
 * Supplies a ShareIntentService by resolving an AppBuild and a Context from their providers and
 * passing both to the module's provider method. Neither dependency is resolved until get() runs,
 * so building the factory builds nothing.
 */
package com.obmenix.ma.android.dagger.common.modules;

import android.content.Context;

import com.obmenix.base.service.AppBuild;
import com.obmenix.ma.android.data.activity.ShareIntentService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoriesModule_ProvideShareIntentServiceFactory implements Factory<ShareIntentService> {
  private final RepositoriesModule module;

  private final Provider<AppBuild> appBuildProvider;

  private final Provider<Context> contextProvider;

  public RepositoriesModule_ProvideShareIntentServiceFactory(RepositoriesModule module,
      Provider<AppBuild> appBuildProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.appBuildProvider = appBuildProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ShareIntentService get() {
    // Java evaluates arguments left to right, so AppBuild is resolved before Context. The two must
    // stay in the order the static helper's parameters expect.
    return provideShareIntentService(module, appBuildProvider.get(), contextProvider.get());
  }

  public static RepositoriesModule_ProvideShareIntentServiceFactory create(
      RepositoriesModule module, Provider<AppBuild> appBuildProvider,
      Provider<Context> contextProvider) {
    return new RepositoriesModule_ProvideShareIntentServiceFactory(module, appBuildProvider, contextProvider);
  }

  public static ShareIntentService provideShareIntentService(RepositoriesModule instance,
      AppBuild appBuild, Context context) {
    // If the module returns null, the non-null check throws NullPointerException, so callers never
    // receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideShareIntentService(appBuild, context));
  }
}
