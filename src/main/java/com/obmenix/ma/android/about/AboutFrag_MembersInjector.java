/*
 * Fills the dependency fields of an AboutFrag from nine providers, one for each field.
 * injectMembers calls get() on every provider in a fixed order. It first sets the four fields
 * declared on BaseFrag through BaseFrag_MembersInjector, then the five AboutFrag fields through
 * the static methods here. Each static method is a single field assignment, so one dependency can
 * be set without building the whole injector. Whether get() returns a shared or a fresh instance
 * depends on how each Provider was bound, not on this class.
 */
package com.obmenix.ma.android.about;

import android.content.SharedPreferences;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.obmenix.base.analytics.EventTracker;
import com.obmenix.base.config.BuildInfo;
import com.obmenix.base.location.LocationProviderAdapter;
import com.obmenix.base.service.AppBuild;
import com.obmenix.base.util.StringRefResolver;
import com.obmenix.ma.android.base.BaseFrag_MembersInjector;
import com.obmenix.ma.android.providers.OptionsProvider;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class AboutFrag_MembersInjector implements MembersInjector<AboutFrag> {
  private final Provider<Bus> busProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<StringRefResolver> resolverProvider;

  private final Provider<LocationProviderAdapter> mLocationAdapterProvider;

  private final Provider<BuildInfo> buildInfoProvider;

  private final Provider<SharedPreferences> applicationPreferenceProvider;

  private final Provider<AppBuild> appBuildProvider;

  private final Provider<OptionsProvider> optionsProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs, so a provider that
   * fails only fails at injection time.
   */
  public AboutFrag_MembersInjector(
      Provider<Bus> busProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<StringRefResolver> resolverProvider,
      Provider<LocationProviderAdapter> mLocationAdapterProvider,
      Provider<BuildInfo> buildInfoProvider,
      Provider<SharedPreferences> applicationPreferenceProvider,
      Provider<AppBuild> appBuildProvider,
      Provider<OptionsProvider> optionsProvider) {
    this.busProvider = busProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.resolverProvider = resolverProvider;
    this.mLocationAdapterProvider = mLocationAdapterProvider;
    this.buildInfoProvider = buildInfoProvider;
    this.applicationPreferenceProvider = applicationPreferenceProvider;
    this.appBuildProvider = appBuildProvider;
    this.optionsProvider = optionsProvider;
  }

  /**
   * Factory with the same parameter order as the constructor, which the assignments rely on;
   * swapping two providers of different types would not compile, but the order must still match.
   */
  public static MembersInjector<AboutFrag> create(
      Provider<Bus> busProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<StringRefResolver> resolverProvider,
      Provider<LocationProviderAdapter> mLocationAdapterProvider,
      Provider<BuildInfo> buildInfoProvider,
      Provider<SharedPreferences> applicationPreferenceProvider,
      Provider<AppBuild> appBuildProvider,
      Provider<OptionsProvider> optionsProvider) {
    return new AboutFrag_MembersInjector(
        busProvider,
        eventTrackerProvider,
        firebaseAnalyticsProvider,
        resolverProvider,
        mLocationAdapterProvider,
        buildInfoProvider,
        applicationPreferenceProvider,
        appBuildProvider,
        optionsProvider);
  }

  @Override
  public void injectMembers(AboutFrag instance) {
    // Base class fields are set before the subclass fields; every get() happens here, once per
    // injected instance.
    BaseFrag_MembersInjector.injectBus(instance, busProvider.get());
    BaseFrag_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    BaseFrag_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    BaseFrag_MembersInjector.injectResolver(instance, resolverProvider.get());
    // The remaining fields belong to AboutFrag itself and are written directly by the helpers
    // below.
    injectMLocationAdapter(instance, mLocationAdapterProvider.get());
    injectBuildInfo(instance, buildInfoProvider.get());
    injectApplicationPreference(instance, applicationPreferenceProvider.get());
    injectAppBuild(instance, appBuildProvider.get());
    injectOptionsProvider(instance, optionsProvider.get());
  }

  public static void injectMLocationAdapter(
      AboutFrag instance, LocationProviderAdapter mLocationAdapter) {
    // Assigns the field directly, so it must stay non-private in AboutFrag, which shares this
    // package.
    instance.mLocationAdapter = mLocationAdapter;
  }

  public static void injectBuildInfo(AboutFrag instance, BuildInfo buildInfo) {
    instance.buildInfo = buildInfo;
  }

  /**
   * The qualifier records which SharedPreferences binding this field takes; the assignment itself
   * ignores it.
   */
  @Named("application_preference")
  public static void injectApplicationPreference(
      AboutFrag instance, SharedPreferences applicationPreference) {
    instance.applicationPreference = applicationPreference;
  }

  public static void injectAppBuild(AboutFrag instance, AppBuild appBuild) {
    instance.appBuild = appBuild;
  }

  public static void injectOptionsProvider(AboutFrag instance, OptionsProvider optionsProvider) {
    instance.optionsProvider = optionsProvider;
  }
}
