package com.obmenix.base.dagger.common.modules;

import com.obmenix.base.analytics.CombinedEventTracker;
import com.obmenix.base.analytics.EventTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory that forwards to AnalyticsModule.provideEventTracker with the combined tracker.
 */
public final class AnalyticsModule_ProvideEventTrackerFactory implements Factory<EventTracker> {
  private final AnalyticsModule module;

  private final Provider<CombinedEventTracker> trackerProvider;

  public AnalyticsModule_ProvideEventTrackerFactory(AnalyticsModule module, Provider<CombinedEventTracker> trackerProvider) {
    this.module = module;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public EventTracker get() {
    // Caches nothing itself: each get() resolves the tracker provider and calls the module again.
    return provideEventTracker(module, trackerProvider.get());
  }

  public static AnalyticsModule_ProvideEventTrackerFactory create(AnalyticsModule module, Provider<CombinedEventTracker> trackerProvider) {
    return new AnalyticsModule_ProvideEventTrackerFactory(module, trackerProvider);
  }

  public static EventTracker provideEventTracker(AnalyticsModule instance, CombinedEventTracker tracker) {
    // A null result from the module method throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideEventTracker(tracker));
  }
}
