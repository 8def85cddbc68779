/*
 * Fills in the fragment's injected fields. injectMembers takes one value from each of seven
 * providers. The bus, event tracker, Firebase analytics and string resolver go to
 * BaseFrag_MembersInjector for the base-class fields. The presenter, status map and status color
 * are set directly on the fragment's package-visible fields. The static inject methods also work
 * on their own, for callers that already hold the values.
 */
package com.obmenix.ma.android.userissues.presentation;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.obmenix.base.analytics.EventTracker;
import com.obmenix.base.objects.StatusColor;
import com.obmenix.base.objects.StatusMap;
import com.obmenix.base.util.StringRefResolver;
import com.obmenix.ma.android.base.BaseFrag_MembersInjector;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserIssuesFrag_MembersInjector implements MembersInjector<UserIssuesFrag> {
  private final Provider<Bus> busProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<StringRefResolver> resolverProvider;

  private final Provider<UserIssuesPresenter> presenterProvider;

  private final Provider<StatusMap> statusMapProvider;

  private final Provider<StatusColor> statusColorProvider;

  /**
   * Providers must be passed in this exact order; create forwards them unchanged to this
   * constructor.
   */
  public UserIssuesFrag_MembersInjector(
      Provider<Bus> busProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<StringRefResolver> resolverProvider,
      Provider<UserIssuesPresenter> presenterProvider,
      Provider<StatusMap> statusMapProvider,
      Provider<StatusColor> statusColorProvider) {
    this.busProvider = busProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.resolverProvider = resolverProvider;
    this.presenterProvider = presenterProvider;
    this.statusMapProvider = statusMapProvider;
    this.statusColorProvider = statusColorProvider;
  }

  public static MembersInjector<UserIssuesFrag> create(
      Provider<Bus> busProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<StringRefResolver> resolverProvider,
      Provider<UserIssuesPresenter> presenterProvider,
      Provider<StatusMap> statusMapProvider,
      Provider<StatusColor> statusColorProvider) {
    return new UserIssuesFrag_MembersInjector(
        busProvider,
        eventTrackerProvider,
        firebaseAnalyticsProvider,
        resolverProvider,
        presenterProvider,
        statusMapProvider,
        statusColorProvider);
  }

  @Override
  public void injectMembers(UserIssuesFrag instance) {
    // Base-class fields are set first, then this class's own fields.
    BaseFrag_MembersInjector.injectBus(instance, busProvider.get());
    BaseFrag_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    BaseFrag_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    BaseFrag_MembersInjector.injectResolver(instance, resolverProvider.get());
    // Only the field is assigned here; the presenter is linked to the view later, when onAttach
    // calls setView.
    injectPresenter(instance, presenterProvider.get());
    injectStatusMap(instance, statusMapProvider.get());
    injectStatusColor(instance, statusColorProvider.get());
  }

  /**
   * These write the fields directly, so the fragment's injected fields cannot be private.
   */
  public static void injectPresenter(
      UserIssuesFrag instance, UserIssuesPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectStatusMap(UserIssuesFrag instance, StatusMap statusMap) {
    instance.statusMap = statusMap;
  }

  public static void injectStatusColor(UserIssuesFrag instance, StatusColor statusColor) {
    instance.statusColor = statusColor;
  }
}
