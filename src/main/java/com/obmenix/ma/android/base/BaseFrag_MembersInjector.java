/*
 * Dagger members injector that fills BaseFrag's four @Inject fields from providers. The
 * constructor, or create, stores one provider per field. injectMembers then asks each provider for
 * a value and passes it to the matching static setter, which writes the field directly.
 */
package com.obmenix.ma.android.base;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.obmenix.base.analytics.EventTracker;
import com.obmenix.base.util.StringRefResolver;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFrag_MembersInjector implements MembersInjector<BaseFrag> {
  private final Provider<Bus> busProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<StringRefResolver> resolverProvider;

  public BaseFrag_MembersInjector(
      Provider<Bus> busProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<StringRefResolver> resolverProvider) {
    this.busProvider = busProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.resolverProvider = resolverProvider;
  }

  public static MembersInjector<BaseFrag> create(
      Provider<Bus> busProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<StringRefResolver> resolverProvider) {
    return new BaseFrag_MembersInjector(
        busProvider, eventTrackerProvider, firebaseAnalyticsProvider, resolverProvider);
  }

  @Override
  public void injectMembers(BaseFrag instance) {
    // Each provider's get is called once per injection, in the order bus, event tracker,
    // analytics, resolver. Whether a fresh instance comes back depends on how each provider is
    // bound.
    injectBus(instance, busProvider.get());
    injectEventTracker(instance, eventTrackerProvider.get());
    injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    injectResolver(instance, resolverProvider.get());
  }

  public static void injectBus(BaseFrag instance, Bus bus) {
    // bus and firebaseAnalytics are package-private in BaseFrag, so this direct assignment
    // compiles only because the injector shares BaseFrag's package.
    instance.bus = bus;
  }

  public static void injectEventTracker(BaseFrag instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }

  public static void injectFirebaseAnalytics(BaseFrag instance, FirebaseAnalytics firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }

  public static void injectResolver(BaseFrag instance, StringRefResolver resolver) {
    instance.resolver = resolver;
  }
}
