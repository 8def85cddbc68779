/*
 * Dagger members injector for BaseActivity: it holds one provider per injected field, and
 * injectMembers pulls a value from each and writes it through a static inject method that assigns
 * the field directly. The static methods can also be called on their own to set a single field.
 * Because several fields are package-private or protected, this class must stay in the same
 * package as BaseActivity.
 */
package com.obmenix.base.base;

import android.content.SharedPreferences;

import com.obmenix.base.service.AppBuild;
import com.obmenix.base.service.DisplayService;
import com.obmenix.base.util.SnackbarUtil;
import com.obmenix.base.util.StringRefResolver;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<DisplayService> displayServiceProvider;

  private final Provider<StringRefResolver> resolverProvider;

  private final Provider<SnackbarUtil> snackbarUtilProvider;

  private final Provider<SharedPreferences> applicationPreferenceProvider;

  private final Provider<AppBuild> appBuildProvider;

  /**
   * Each provider is only stored here; values are fetched later, in injectMembers.
   */
  public BaseActivity_MembersInjector(
      Provider<DisplayService> displayServiceProvider,
      Provider<StringRefResolver> resolverProvider,
      Provider<SnackbarUtil> snackbarUtilProvider,
      Provider<SharedPreferences> applicationPreferenceProvider,
      Provider<AppBuild> appBuildProvider) {
    this.displayServiceProvider = displayServiceProvider;
    this.resolverProvider = resolverProvider;
    this.snackbarUtilProvider = snackbarUtilProvider;
    this.applicationPreferenceProvider = applicationPreferenceProvider;
    this.appBuildProvider = appBuildProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<DisplayService> displayServiceProvider,
      Provider<StringRefResolver> resolverProvider,
      Provider<SnackbarUtil> snackbarUtilProvider,
      Provider<SharedPreferences> applicationPreferenceProvider,
      Provider<AppBuild> appBuildProvider) {
    return new BaseActivity_MembersInjector(
        displayServiceProvider,
        resolverProvider,
        snackbarUtilProvider,
        applicationPreferenceProvider,
        appBuildProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // All five fields are set in one pass; injection has to happen before onResume, which reads
    // appBuild.
    injectDisplayService(instance, displayServiceProvider.get());
    injectResolver(instance, resolverProvider.get());
    injectSnackbarUtil(instance, snackbarUtilProvider.get());
    injectApplicationPreference(instance, applicationPreferenceProvider.get());
    injectAppBuild(instance, appBuildProvider.get());
  }

  public static void injectDisplayService(BaseActivity instance,
      DisplayService displayService) {
    instance.displayService = displayService;
  }

  public static void injectResolver(BaseActivity instance, StringRefResolver resolver) {
    instance.resolver = resolver;
  }

  public static void injectSnackbarUtil(BaseActivity instance,
      SnackbarUtil snackbarUtil) {
    instance.snackbarUtil = snackbarUtil;
  }

  @Named("application_preference")
  public static void injectApplicationPreference(BaseActivity instance,
      SharedPreferences applicationPreference) {
    instance.applicationPreference = applicationPreference;
  }

  public static void injectAppBuild(BaseActivity instance, AppBuild appBuild) {
    instance.appBuild = appBuild;
  }
}
