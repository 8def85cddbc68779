package com.obmenix.ma.android.issues.newDetail;

import android.content.SharedPreferences;

import androidx.lifecycle.ViewModelProvider;

import com.obmenix.base.analytics.EventTracker;
import com.obmenix.base.base.BaseActivity_MembersInjector;
import com.obmenix.base.config.BuildInfo;
import com.obmenix.base.objects.StatusMap;
import com.obmenix.base.service.AppBuild;
import com.obmenix.base.service.DisplayService;
import com.obmenix.base.util.SnackbarUtil;
import com.obmenix.base.util.StringRefResolver;
import com.obmenix.ma.android.data.activity.ShareIntentService;
import com.obmenix.ma.android.issues.CrmNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A Dagger members injector for the issue detail activity that fills the fields it inherits from
 * its base activity and then its own fields. injectMembers delegates the five inherited fields to
 * BaseActivity_MembersInjector first, and then assigns the activity's seven own fields through the
 * static methods below. Because the activity is created by the framework, a component calls
 * injectMembers on the existing instance rather than constructing it. Each field has its own
 * Provider, supplied in a fixed order by create and the constructor.
 */
public final class IssueDetailActivity_MembersInjector implements MembersInjector<IssueDetailActivity> {
  private final Provider<DisplayService> displayServiceProvider;

  private final Provider<StringRefResolver> resolverProvider;

  private final Provider<SnackbarUtil> snackbarUtilProvider;

  /**
   * Supplies the SharedPreferences for the base activity's applicationPreference field.
   */
  private final Provider<SharedPreferences> applicationPreferenceProvider;

  /**
   * Supplies the AppBuild for the base activity's field.
   */
  private final Provider<AppBuild> appBuildProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<CrmNavigator> crmNavigatorProvider;

  private final Provider<ShareIntentService> shareIntentServiceProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<StatusMap> statusMapProvider;

  /**
   * A second AppBuild provider that feeds the activity's own appBuild field, which is separate
   * from the inherited field filled from appBuildProvider.
   */
  private final Provider<AppBuild> appBuildProvider2;

  private final Provider<BuildInfo> buildInfoProvider;

  /**
   * The parameter order must match the argument order in create, since two parameters share the
   * type Provider<AppBuild> and a swap would still compile.
   */
  public IssueDetailActivity_MembersInjector(Provider<DisplayService> displayServiceProvider,
      Provider<StringRefResolver> resolverProvider,
      Provider<SnackbarUtil> snackbarUtilProvider,
      Provider<SharedPreferences> applicationPreferenceProvider,
      Provider<AppBuild> appBuildProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CrmNavigator> crmNavigatorProvider,
      Provider<ShareIntentService> shareIntentServiceProvider,
      Provider<EventTracker> eventTrackerProvider, Provider<StatusMap> statusMapProvider,
      Provider<AppBuild> appBuildProvider2, Provider<BuildInfo> buildInfoProvider) {
    this.displayServiceProvider = displayServiceProvider;
    this.resolverProvider = resolverProvider;
    this.snackbarUtilProvider = snackbarUtilProvider;
    this.applicationPreferenceProvider = applicationPreferenceProvider;
    this.appBuildProvider = appBuildProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.crmNavigatorProvider = crmNavigatorProvider;
    this.shareIntentServiceProvider = shareIntentServiceProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.statusMapProvider = statusMapProvider;
    this.appBuildProvider2 = appBuildProvider2;
    this.buildInfoProvider = buildInfoProvider;
  }

  public static MembersInjector<IssueDetailActivity> create(
      Provider<DisplayService> displayServiceProvider,
      Provider<StringRefResolver> resolverProvider,
      Provider<SnackbarUtil> snackbarUtilProvider,
      Provider<SharedPreferences> applicationPreferenceProvider,
      Provider<AppBuild> appBuildProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CrmNavigator> crmNavigatorProvider,
      Provider<ShareIntentService> shareIntentServiceProvider,
      Provider<EventTracker> eventTrackerProvider, Provider<StatusMap> statusMapProvider,
      Provider<AppBuild> appBuildProvider2, Provider<BuildInfo> buildInfoProvider) {
    // The arguments are passed straight through in the same order as the constructor parameters.
    return new IssueDetailActivity_MembersInjector(displayServiceProvider, resolverProvider, snackbarUtilProvider, applicationPreferenceProvider, appBuildProvider, viewModelFactoryProvider, crmNavigatorProvider, shareIntentServiceProvider, eventTrackerProvider, statusMapProvider, appBuildProvider2, buildInfoProvider);
  }

  @Override
  public void injectMembers(IssueDetailActivity instance) {
    // The inherited base-activity fields are filled before the activity's own fields, using the
    // base class injector's static setters.
    BaseActivity_MembersInjector.injectDisplayService(instance, displayServiceProvider.get());
    BaseActivity_MembersInjector.injectResolver(instance, resolverProvider.get());
    BaseActivity_MembersInjector.injectSnackbarUtil(instance, snackbarUtilProvider.get());
    BaseActivity_MembersInjector.injectApplicationPreference(instance, applicationPreferenceProvider.get());
    // The inherited appBuild field gets an object from the first AppBuild provider.
    BaseActivity_MembersInjector.injectAppBuild(instance, appBuildProvider.get());
    // From here on, each call fills one field declared on the activity itself.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectCrmNavigator(instance, crmNavigatorProvider.get());
    injectShareIntentService(instance, shareIntentServiceProvider.get());
    injectEventTracker(instance, eventTrackerProvider.get());
    injectStatusMap(instance, statusMapProvider.get());
    // appBuildProvider2 supplies the activity's own field, and the two AppBuild fields may receive
    // different objects depending on the providers' scope.
    injectAppBuild(instance, appBuildProvider2.get());
    injectBuildInfo(instance, buildInfoProvider.get());
  }

  public static void injectViewModelFactory(IssueDetailActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectCrmNavigator(IssueDetailActivity instance, CrmNavigator crmNavigator) {
    instance.crmNavigator = crmNavigator;
  }

  public static void injectShareIntentService(IssueDetailActivity instance,
      ShareIntentService shareIntentService) {
    instance.shareIntentService = shareIntentService;
  }

  public static void injectEventTracker(IssueDetailActivity instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }

  public static void injectStatusMap(IssueDetailActivity instance, StatusMap statusMap) {
    instance.statusMap = statusMap;
  }

  /**
   * Sets the appBuild field declared on IssueDetailActivity, not the one inherited from the base
   * activity.
   */
  public static void injectAppBuild(IssueDetailActivity instance, AppBuild appBuild2) {
    instance.appBuild = appBuild2;
  }

  public static void injectBuildInfo(IssueDetailActivity instance, BuildInfo buildInfo) {
    instance.buildInfo = buildInfo;
  }
}
