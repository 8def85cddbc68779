package com.obmenix.base.analytics;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

/**
 * Builds CombinedEventTracker. Each get() asks the provider again, so every tracker gets the
 * sender set the provider currently returns.
 */
public final class CombinedEventTracker_Factory implements Factory<CombinedEventTracker> {
  private final Provider<Set<EventTracker.Sender>> sendersProvider;

  public CombinedEventTracker_Factory(Provider<Set<EventTracker.Sender>> sendersProvider) {
    this.sendersProvider = sendersProvider;
  }

  @Override
  public CombinedEventTracker get() {
    return newInstance(sendersProvider.get());
  }

  public static CombinedEventTracker_Factory create(Provider<Set<EventTracker.Sender>> sendersProvider) {
    return new CombinedEventTracker_Factory(sendersProvider);
  }

  public static CombinedEventTracker newInstance(Set<EventTracker.Sender> senders) {
    return new CombinedEventTracker(senders);
  }
}
