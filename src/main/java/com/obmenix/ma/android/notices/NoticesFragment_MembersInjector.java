/*
 * Sets every injected field of a NoticesFragment from Dagger providers. The five providers are
 * stored at construction. On each call, injectMembers takes a fresh value from each provider. It
 * fills the four base-class fields through BaseFrag_MembersInjector first, then sets
 * viewModelFactory through the static helper.
 */
package com.obmenix.ma.android.notices;

import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.obmenix.base.analytics.EventTracker;
import com.obmenix.base.util.StringRefResolver;
import com.obmenix.ma.android.base.BaseFrag_MembersInjector;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class NoticesFragment_MembersInjector implements MembersInjector<NoticesFragment> {
  private final Provider<Bus> busProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<StringRefResolver> resolverProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public NoticesFragment_MembersInjector(Provider<Bus> busProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<StringRefResolver> resolverProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.busProvider = busProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.resolverProvider = resolverProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  // Static factory that does the same as the constructor, so callers can get the injector without
  // naming this class.
  public static MembersInjector<NoticesFragment> create(Provider<Bus> busProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<StringRefResolver> resolverProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new NoticesFragment_MembersInjector(busProvider, eventTrackerProvider, firebaseAnalyticsProvider, resolverProvider, viewModelFactoryProvider);
  }

  // Each get() goes through its provider, so the provider's scoping decides whether instances are
  // shared between fragments.
  @Override
  public void injectMembers(NoticesFragment instance) {
    BaseFrag_MembersInjector.injectBus(instance, busProvider.get());
    BaseFrag_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    BaseFrag_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    BaseFrag_MembersInjector.injectResolver(instance, resolverProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // Writes the field directly, which works only because viewModelFactory is non-private and this
  // class shares the fragment's package.
  public static void injectViewModelFactory(NoticesFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
