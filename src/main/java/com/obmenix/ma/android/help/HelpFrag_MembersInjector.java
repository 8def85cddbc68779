/*
 * Dagger MembersInjector for HelpFrag that keeps one Provider per injected value. injectMembers
 * pulls a value from each provider and writes it into the fragment. The first four values go to
 * BaseFrag fields through BaseFrag_MembersInjector, and only sharedPreferences belongs to HelpFrag
 * itself. create is a static factory that does the same as the constructor. The fragment's fields
 * stay null until a caller runs injectMembers, which HelpFrag does from onAttach via its
 * component.
 */
package com.obmenix.ma.android.help;

import android.content.SharedPreferences;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.obmenix.base.analytics.EventTracker;
import com.obmenix.base.util.StringRefResolver;
import com.obmenix.ma.android.base.BaseFrag_MembersInjector;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class HelpFrag_MembersInjector implements MembersInjector<HelpFrag> {
  /**
   * Providers are only stored here; get() runs inside injectMembers, so values are obtained at
   * injection time, not at construction.
   */
  private final Provider<Bus> busProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<StringRefResolver> resolverProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public HelpFrag_MembersInjector(
      Provider<Bus> busProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<StringRefResolver> resolverProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.busProvider = busProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.resolverProvider = resolverProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<HelpFrag> create(
      Provider<Bus> busProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<StringRefResolver> resolverProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new HelpFrag_MembersInjector(
        busProvider,
        eventTrackerProvider,
        firebaseAnalyticsProvider,
        resolverProvider,
        sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(HelpFrag instance) {
    // Base-class fields are filled first through BaseFrag's own injector, then the field HelpFrag
    // declares.
    BaseFrag_MembersInjector.injectBus(instance, busProvider.get());
    BaseFrag_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    BaseFrag_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    BaseFrag_MembersInjector.injectResolver(instance, resolverProvider.get());
    // Each get() yields whatever the provider's binding and scope supply; this class does no
    // caching of its own.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  /**
   * Carries the same qualifier as the field, marking this as the config-options SharedPreferences
   * rather than any other binding.
   */
  @Named("mobile_config_options")
  public static void injectSharedPreferences(HelpFrag instance, SharedPreferences sharedPreferences) {
    // Writes the package-private field directly, which requires this class to live in HelpFrag's
    // package.
    instance.sharedPreferences = sharedPreferences;
  }
}
