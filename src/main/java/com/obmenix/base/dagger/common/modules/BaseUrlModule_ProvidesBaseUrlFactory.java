/*
 * Supplies the base URL string by asking BaseUrlModule.providesBaseUrl for it, using the AppBuild
 * obtained from appBuildProvider. The URL is recomputed on every get() call.
 * checkNotNullFromProvides turns a null return into a NullPointerException, so consumers of this
 * String binding never see null.
 */
package com.obmenix.base.dagger.common.modules;

import com.obmenix.base.service.AppBuild;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseUrlModule_ProvidesBaseUrlFactory implements Factory<String> {
  private final BaseUrlModule module;

  private final Provider<AppBuild> appBuildProvider;

  public BaseUrlModule_ProvidesBaseUrlFactory(BaseUrlModule module,
      Provider<AppBuild> appBuildProvider) {
    this.module = module;
    this.appBuildProvider = appBuildProvider;
  }

  @Override
  public String get() {
    return providesBaseUrl(module, appBuildProvider.get());
  }

  public static BaseUrlModule_ProvidesBaseUrlFactory create(BaseUrlModule module,
      Provider<AppBuild> appBuildProvider) {
    return new BaseUrlModule_ProvidesBaseUrlFactory(module, appBuildProvider);
  }

  public static String providesBaseUrl(BaseUrlModule instance, AppBuild appBuild) {
    return Preconditions.checkNotNullFromProvides(instance.providesBaseUrl(appBuild));
  }
}
