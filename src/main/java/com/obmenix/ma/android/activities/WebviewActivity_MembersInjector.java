/*
 * Sets WebviewActivity's appBuild field from a provider, calling get() once for each injectMembers
 * call; injectAppBuild is the single assignment, which works because the field is package-private
 * and both classes share a package.
 */
package com.obmenix.ma.android.activities;

import com.obmenix.base.service.AppBuild;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebviewActivity_MembersInjector implements MembersInjector<WebviewActivity> {
  private final Provider<AppBuild> appBuildProvider;

  public WebviewActivity_MembersInjector(Provider<AppBuild> appBuildProvider) {
    this.appBuildProvider = appBuildProvider;
  }

  public static MembersInjector<WebviewActivity> create(Provider<AppBuild> appBuildProvider) {
    return new WebviewActivity_MembersInjector(appBuildProvider);
  }

  @Override
  public void injectMembers(WebviewActivity instance) {
    injectAppBuild(instance, appBuildProvider.get());
  }

  public static void injectAppBuild(WebviewActivity instance, AppBuild appBuild) {
    instance.appBuild = appBuild;
  }
}
