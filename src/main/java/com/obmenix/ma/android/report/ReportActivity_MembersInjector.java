/*
 * Dagger MembersInjector for ReportActivity that assigns nine dependencies, each from its own
 * Provider. The first five go to fields of the base activity through
 * BaseActivity_MembersInjector's static setters. The other four go to ReportActivity's own fields
 * through the static setters in this class. injectMembers takes one instance from each provider
 * per call, and sets base-class fields before the subclass's own.
 */
package com.obmenix.ma.android.report;

import android.content.SharedPreferences;

import androidx.lifecycle.ViewModelProvider;

import com.obmenix.base.analytics.EventTracker;
import com.obmenix.base.base.BaseActivity_MembersInjector;
import com.obmenix.base.config.BuildInfo;
import com.obmenix.base.service.AppBuild;
import com.obmenix.base.service.DisplayService;
import com.obmenix.base.util.SnackbarUtil;
import com.obmenix.base.util.StringRefResolver;
import com.obmenix.ma.android.providers.OptionsProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportActivity_MembersInjector implements MembersInjector<ReportActivity> {
  private final Provider<DisplayService> displayServiceProvider;

  private final Provider<StringRefResolver> resolverProvider;

  private final Provider<SnackbarUtil> snackbarUtilProvider;

  /**
   * Supplies the SharedPreferences placed in the base activity's application preference field.
   */
  private final Provider<SharedPreferences> applicationPreferenceProvider;

  private final Provider<AppBuild> appBuildProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  /**
   * This field holds a Provider<OptionsProvider>; the object its get() returns goes into the
   * activity's optionsProvider field.
   */
  private final Provider<OptionsProvider> optionsProvider;

  private final Provider<BuildInfo> buildInfoProvider;

  /**
   * The constructor and create take the same nine providers in the same order, with the five
   * base-activity providers first.
   */
  public ReportActivity_MembersInjector(Provider<DisplayService> displayServiceProvider,
      Provider<StringRefResolver> resolverProvider, Provider<SnackbarUtil> snackbarUtilProvider,
      Provider<SharedPreferences> applicationPreferenceProvider,
      Provider<AppBuild> appBuildProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<EventTracker> eventTrackerProvider, Provider<OptionsProvider> optionsProvider,
      Provider<BuildInfo> buildInfoProvider) {
    this.displayServiceProvider = displayServiceProvider;
    this.resolverProvider = resolverProvider;
    this.snackbarUtilProvider = snackbarUtilProvider;
    this.applicationPreferenceProvider = applicationPreferenceProvider;
    this.appBuildProvider = appBuildProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.optionsProvider = optionsProvider;
    this.buildInfoProvider = buildInfoProvider;
  }

  public static MembersInjector<ReportActivity> create(
      Provider<DisplayService> displayServiceProvider,
      Provider<StringRefResolver> resolverProvider, Provider<SnackbarUtil> snackbarUtilProvider,
      Provider<SharedPreferences> applicationPreferenceProvider,
      Provider<AppBuild> appBuildProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<EventTracker> eventTrackerProvider, Provider<OptionsProvider> optionsProvider,
      Provider<BuildInfo> buildInfoProvider) {
    // Passes the arguments through in the order the constructor declares; swapping two providers
    // of the same type would not be caught by the compiler.
    return new ReportActivity_MembersInjector(displayServiceProvider, resolverProvider, snackbarUtilProvider, applicationPreferenceProvider, appBuildProvider, viewModelFactoryProvider, eventTrackerProvider, optionsProvider, buildInfoProvider);
  }

  @Override
  public void injectMembers(ReportActivity instance) {
    // Base-class fields are filled first through the base activity's injector, since those fields
    // belong to the parent type.
    BaseActivity_MembersInjector.injectDisplayService(instance, displayServiceProvider.get());
    BaseActivity_MembersInjector.injectResolver(instance, resolverProvider.get());
    BaseActivity_MembersInjector.injectSnackbarUtil(instance, snackbarUtilProvider.get());
    BaseActivity_MembersInjector.injectApplicationPreference(instance, applicationPreferenceProvider.get());
    BaseActivity_MembersInjector.injectAppBuild(instance, appBuildProvider.get());
    // Then the activity's own four fields are set; each get() is called once per injection, so the
    // provider's scoping decides whether instances are shared.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectEventTracker(instance, eventTrackerProvider.get());
    injectOptionsProvider(instance, optionsProvider.get());
    injectBuildInfo(instance, buildInfoProvider.get());
  }

  /**
   * Static setters let any one of the activity's own fields be assigned directly, without going
   * through a provider.
   */
  public static void injectViewModelFactory(ReportActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectEventTracker(ReportActivity instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }

  public static void injectOptionsProvider(ReportActivity instance,
      OptionsProvider optionsProvider) {
    instance.optionsProvider = optionsProvider;
  }

  public static void injectBuildInfo(ReportActivity instance, BuildInfo buildInfo) {
    instance.buildInfo = buildInfo;
  }
}
