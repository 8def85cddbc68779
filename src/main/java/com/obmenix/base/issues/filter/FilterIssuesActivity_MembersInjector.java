/*
 * Fills the injected fields of FilterIssuesActivity. injectMembers resolves each of seven
 * providers once per call. The five base-activity values go through BaseActivity_MembersInjector's
 * static setters, and the event tracker and view model factory are assigned by this class's own
 * static setters. The static setters can also be called alone, for example to set one field in a
 * test. Calling injectMembers again overwrites every field with newly provided values.
 */
package com.obmenix.base.issues.filter;

import android.content.SharedPreferences;

import androidx.lifecycle.ViewModelProvider;

import com.obmenix.base.analytics.EventTracker;
import com.obmenix.base.base.BaseActivity_MembersInjector;
import com.obmenix.base.service.AppBuild;
import com.obmenix.base.service.DisplayService;
import com.obmenix.base.util.SnackbarUtil;
import com.obmenix.base.util.StringRefResolver;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilterIssuesActivity_MembersInjector implements MembersInjector<FilterIssuesActivity> {
  private final Provider<DisplayService> displayServiceProvider;

  private final Provider<StringRefResolver> resolverProvider;

  private final Provider<SnackbarUtil> snackbarUtilProvider;

  private final Provider<SharedPreferences> applicationPreferenceProvider;

  private final Provider<AppBuild> appBuildProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Seven providers are kept: five for members declared on the base activity and two for members
   * of FilterIssuesActivity itself.
   */
  public FilterIssuesActivity_MembersInjector(Provider<DisplayService> displayServiceProvider,
      Provider<StringRefResolver> resolverProvider,
      Provider<SnackbarUtil> snackbarUtilProvider,
      Provider<SharedPreferences> applicationPreferenceProvider,
      Provider<AppBuild> appBuildProvider, Provider<EventTracker> eventTrackerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.displayServiceProvider = displayServiceProvider;
    this.resolverProvider = resolverProvider;
    this.snackbarUtilProvider = snackbarUtilProvider;
    this.applicationPreferenceProvider = applicationPreferenceProvider;
    this.appBuildProvider = appBuildProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Returns the MembersInjector interface type, so callers depend only on injectMembers and not on
   * this class.
   */
  public static MembersInjector<FilterIssuesActivity> create(
      Provider<DisplayService> displayServiceProvider, Provider<StringRefResolver> resolverProvider,
      Provider<SnackbarUtil> snackbarUtilProvider,
      Provider<SharedPreferences> applicationPreferenceProvider,
      Provider<AppBuild> appBuildProvider, Provider<EventTracker> eventTrackerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new FilterIssuesActivity_MembersInjector(displayServiceProvider, resolverProvider, snackbarUtilProvider, applicationPreferenceProvider, appBuildProvider, eventTrackerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(FilterIssuesActivity instance) {
    // Base-activity members are set before the subclass's own, so by the time eventTracker and
    // viewModelFactory are set, the base fields are already filled.
    BaseActivity_MembersInjector.injectDisplayService(instance, displayServiceProvider.get());
    BaseActivity_MembersInjector.injectResolver(instance, resolverProvider.get());
    BaseActivity_MembersInjector.injectSnackbarUtil(instance, snackbarUtilProvider.get());
    BaseActivity_MembersInjector.injectApplicationPreference(instance, applicationPreferenceProvider.get());
    BaseActivity_MembersInjector.injectAppBuild(instance, appBuildProvider.get());
    // These two setters live here because the fields belong to FilterIssuesActivity, not to its
    // base class.
    injectEventTracker(instance, eventTrackerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectEventTracker(FilterIssuesActivity instance, EventTracker eventTracker) {
    // Direct field assignment needs eventTracker to be visible from this package; making it
    // private would stop this class from compiling.
    instance.eventTracker = eventTracker;
  }

  public static void injectViewModelFactory(FilterIssuesActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Same rule as above: viewModelFactory must stay non-private for this assignment to compile.
    instance.viewModelFactory = viewModelFactory;
  }
}
