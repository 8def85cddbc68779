/*
 * Dagger members injector that fills MeFrag's fields from nine providers. injectMembers first sets
 * four base-fragment fields through BaseFrag_MembersInjector, then MeFrag's own five fields
 * through the static inject methods below. Each call asks every provider for one value, so
 * unscoped bindings give new objects to each injected fragment. The static setters assign fields
 * directly, so those MeFrag fields must stay reachable from this package.
 */
package com.obmenix.ma.android.profile;

import android.content.SharedPreferences;

import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.obmenix.base.analytics.EventTracker;
import com.obmenix.base.config.BuildInfo;
import com.obmenix.base.login.AuthManagerHelper;
import com.obmenix.base.util.StringRefResolver;
import com.obmenix.ma.android.base.BaseFrag_MembersInjector;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class MeFrag_MembersInjector implements MembersInjector<MeFrag> {
  private final Provider<Bus> busProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<StringRefResolver> resolverProvider;

  /**
   * A second Bus provider, separate from busProvider; its value goes to MeFrag's own bus field and
   * not through BaseFrag_MembersInjector.
   */
  private final Provider<Bus> busProvider2;

  private final Provider<AuthManagerHelper> authManagerProvider;

  private final Provider<BuildInfo> buildInfoProvider;

  private final Provider<SharedPreferences> applicationPreferenceProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public MeFrag_MembersInjector(Provider<Bus> busProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<StringRefResolver> resolverProvider, Provider<Bus> busProvider2,
      Provider<AuthManagerHelper> authManagerProvider, Provider<BuildInfo> buildInfoProvider,
      Provider<SharedPreferences> applicationPreferenceProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.busProvider = busProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.resolverProvider = resolverProvider;
    this.busProvider2 = busProvider2;
    this.authManagerProvider = authManagerProvider;
    this.buildInfoProvider = buildInfoProvider;
    this.applicationPreferenceProvider = applicationPreferenceProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Takes the same nine providers in the same order as the constructor; swapping the two Bus
   * arguments would swap which field each one feeds.
   */
  public static MembersInjector<MeFrag> create(Provider<Bus> busProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<StringRefResolver> resolverProvider, Provider<Bus> busProvider2,
      Provider<AuthManagerHelper> authManagerProvider, Provider<BuildInfo> buildInfoProvider,
      Provider<SharedPreferences> applicationPreferenceProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new MeFrag_MembersInjector(busProvider, eventTrackerProvider, firebaseAnalyticsProvider, resolverProvider, busProvider2, authManagerProvider, buildInfoProvider, applicationPreferenceProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(MeFrag instance) {
    // Base fragment fields are set before MeFrag's own, in superclass-then-subclass order.
    BaseFrag_MembersInjector.injectBus(instance, busProvider.get());
    BaseFrag_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    BaseFrag_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    BaseFrag_MembersInjector.injectResolver(instance, resolverProvider.get());
    // busProvider2.get() is a separate call from the first step's, so unless that binding is
    // scoped this Bus can be a different instance.
    injectBus(instance, busProvider2.get());
    injectAuthManager(instance, authManagerProvider.get());
    injectBuildInfo(instance, buildInfoProvider.get());
    injectApplicationPreference(instance, applicationPreferenceProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectBus(MeFrag instance, Bus bus) {
    instance.bus = bus;
  }

  public static void injectAuthManager(MeFrag instance, AuthManagerHelper authManager) {
    instance.authManager = authManager;
  }

  public static void injectBuildInfo(MeFrag instance, BuildInfo buildInfo) {
    instance.buildInfo = buildInfo;
  }

  @Named("application_preference")
  public static void injectApplicationPreference(MeFrag instance,
      SharedPreferences applicationPreference) {
    instance.applicationPreference = applicationPreference;
  }

  public static void injectViewModelFactory(MeFrag instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
