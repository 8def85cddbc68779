/*
 * Dagger MembersInjector for IssuesFragment that keeps thirteen providers and writes their values
 * into the fragment in injectMembers. The first four values go to BaseFrag fields through
 * BaseFrag_MembersInjector, and the other nine go to fields declared on IssuesFragment through the
 * static inject methods below. The constructor and create take the providers in the same fixed
 * order. Two of them have the same type, Provider<Bus>, so swapping those arguments compiles but
 * sends each Bus to the other field. The fragment's fields are unset until injectMembers runs.
 */
package com.obmenix.ma.android.issues;

import android.content.SharedPreferences;

import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.obmenix.base.analytics.EventTracker;
import com.obmenix.base.login.AuthManagerHelper;
import com.obmenix.base.providers.PlaceProvider;
import com.obmenix.base.service.AppBuild;
import com.obmenix.base.util.StringRefResolver;
import com.obmenix.ma.android.base.BaseFrag_MembersInjector;
import com.obmenix.ma.android.data.activity.ShareIntentService;
import com.obmenix.ma.android.providers.OptionsProvider;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class IssuesFragment_MembersInjector implements MembersInjector<IssuesFragment> {
  /**
   * Every provider is only stored at construction; get() is called once per provider inside each
   * injectMembers call.
   */
  private final Provider<Bus> busProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<StringRefResolver> resolverProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Second Bus provider, whose value goes to IssuesFragment's own bus field, while busProvider
   * feeds the base-class field.
   */
  private final Provider<Bus> secondBusProvider;

  private final Provider<PlaceProvider> placeProvider;

  private final Provider<AuthManagerHelper> authManagerProvider;

  private final Provider<OptionsProvider> optionsProvider;

  private final Provider<CrmNavigator> crmNavigatorProvider;

  private final Provider<ShareIntentService> shareIntentServiceProvider;

  /**
   * Supplies the preferences qualified "application_preference", not the "mobile_config_options"
   * set HelpFrag receives.
   */
  private final Provider<SharedPreferences> applicationPreferenceProvider;

  private final Provider<AppBuild> appBuildProvider;

  public IssuesFragment_MembersInjector(
      Provider<Bus> busProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<StringRefResolver> resolverProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Bus> secondBusProvider,
      Provider<PlaceProvider> placeProvider,
      Provider<AuthManagerHelper> authManagerProvider,
      Provider<OptionsProvider> optionsProvider,
      Provider<CrmNavigator> crmNavigatorProvider,
      Provider<ShareIntentService> shareIntentServiceProvider,
      Provider<SharedPreferences> applicationPreferenceProvider,
      Provider<AppBuild> appBuildProvider) {
    this.busProvider = busProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.resolverProvider = resolverProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.secondBusProvider = secondBusProvider;
    this.placeProvider = placeProvider;
    this.authManagerProvider = authManagerProvider;
    this.optionsProvider = optionsProvider;
    this.crmNavigatorProvider = crmNavigatorProvider;
    this.shareIntentServiceProvider = shareIntentServiceProvider;
    this.applicationPreferenceProvider = applicationPreferenceProvider;
    this.appBuildProvider = appBuildProvider;
  }

  /**
   * Static factory that does exactly what the constructor does; argument order must match the
   * constructor's.
   */
  public static MembersInjector<IssuesFragment> create(
      Provider<Bus> busProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<StringRefResolver> resolverProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Bus> secondBusProvider,
      Provider<PlaceProvider> placeProvider,
      Provider<AuthManagerHelper> authManagerProvider,
      Provider<OptionsProvider> optionsProvider,
      Provider<CrmNavigator> crmNavigatorProvider,
      Provider<ShareIntentService> shareIntentServiceProvider,
      Provider<SharedPreferences> applicationPreferenceProvider,
      Provider<AppBuild> appBuildProvider) {
    return new IssuesFragment_MembersInjector(
        busProvider,
        eventTrackerProvider,
        firebaseAnalyticsProvider,
        resolverProvider,
        viewModelFactoryProvider,
        secondBusProvider,
        placeProvider,
        authManagerProvider,
        optionsProvider,
        crmNavigatorProvider,
        shareIntentServiceProvider,
        applicationPreferenceProvider,
        appBuildProvider);
  }

  /**
   * Base-class fields are filled before subclass fields; a provider that throws leaves the
   * remaining fields unset.
   */
  @Override
  public void injectMembers(IssuesFragment instance) {
    BaseFrag_MembersInjector.injectBus(instance, busProvider.get());
    BaseFrag_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    BaseFrag_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    BaseFrag_MembersInjector.injectResolver(instance, resolverProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // Assigns IssuesFragment's own bus field from secondBusProvider; the earlier call at the base
    // level wrote busProvider's value into BaseFrag's field.
    injectBus(instance, secondBusProvider.get());
    injectPlaceProvider(instance, placeProvider.get());
    injectAuthManager(instance, authManagerProvider.get());
    injectOptionsProvider(instance, optionsProvider.get());
    injectCrmNavigator(instance, crmNavigatorProvider.get());
    injectShareIntentService(instance, shareIntentServiceProvider.get());
    injectApplicationPreference(instance, applicationPreferenceProvider.get());
    injectAppBuild(instance, appBuildProvider.get());
  }

  /**
   * Each static inject method sets one package-private field directly, so it can be called alone,
   * as injectMembers does for each field in turn.
   */
  public static void injectViewModelFactory(IssuesFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectBus(IssuesFragment instance, Bus bus) {
    instance.bus = bus;
  }

  public static void injectPlaceProvider(IssuesFragment instance, PlaceProvider placeProvider) {
    instance.placeProvider = placeProvider;
  }

  public static void injectAuthManager(IssuesFragment instance, AuthManagerHelper authManager) {
    instance.authManager = authManager;
  }

  public static void injectOptionsProvider(IssuesFragment instance,
      OptionsProvider optionsProvider) {
    instance.optionsProvider = optionsProvider;
  }

  public static void injectCrmNavigator(IssuesFragment instance, CrmNavigator crmNavigator) {
    instance.crmNavigator = crmNavigator;
  }

  public static void injectShareIntentService(IssuesFragment instance,
      ShareIntentService shareIntentService) {
    instance.shareIntentService = shareIntentService;
  }

  /**
   * The qualifier matches the field's, identifying which SharedPreferences binding this method
   * expects.
   */
  @Named("application_preference")
  public static void injectApplicationPreference(IssuesFragment instance,
      SharedPreferences applicationPreference) {
    instance.applicationPreference = applicationPreference;
  }

  public static void injectAppBuild(IssuesFragment instance, AppBuild appBuild) {
    instance.appBuild = appBuild;
  }
}
