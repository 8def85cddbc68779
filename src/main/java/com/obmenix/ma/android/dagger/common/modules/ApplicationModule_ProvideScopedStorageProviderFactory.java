/*
 * Supplies a ScopedStorageProvider built by ApplicationModule.provideScopedStorageProvider from a
 * Context and an AppBuild. The three fields are fixed at construction. Each get() pulls a Context
 * and an AppBuild from their providers and calls the module again, and this class keeps no
 * instance of its own between calls.
 */
package com.obmenix.ma.android.dagger.common.modules;

import android.content.Context;

import com.obmenix.base.service.AppBuild;
import com.obmenix.ma.android.providers.ScopedStorageProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideScopedStorageProviderFactory implements Factory<ScopedStorageProvider> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AppBuild> appBuildProvider;

  public ApplicationModule_ProvideScopedStorageProviderFactory(ApplicationModule module,
      Provider<Context> contextProvider, Provider<AppBuild> appBuildProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.appBuildProvider = appBuildProvider;
  }

  @Override
  public ScopedStorageProvider get() {
    // Context is fetched before AppBuild, and both providers are asked again on every call.
    return provideScopedStorageProvider(module, contextProvider.get(), appBuildProvider.get());
  }

  public static ApplicationModule_ProvideScopedStorageProviderFactory create(ApplicationModule module,
      Provider<Context> contextProvider, Provider<AppBuild> appBuildProvider) {
    return new ApplicationModule_ProvideScopedStorageProviderFactory(module, contextProvider, appBuildProvider);
  }

  public static ScopedStorageProvider provideScopedStorageProvider(ApplicationModule instance,
      Context context, AppBuild appBuild) {
    // Rejects a null ScopedStorageProvider with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideScopedStorageProvider(context, appBuild));
  }
}
