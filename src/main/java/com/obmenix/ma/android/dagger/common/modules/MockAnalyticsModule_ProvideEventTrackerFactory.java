/*
 * Supplies the EventTracker from MockAnalyticsModule.provideEventTracker and holds only the
 * module. Because the module method builds a new CombinedEventTracker per call, each direct get()
 * returns a separate tracker.
 */
package com.obmenix.ma.android.dagger.common.modules;

import com.obmenix.base.analytics.EventTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MockAnalyticsModule_ProvideEventTrackerFactory implements Factory<EventTracker> {
  private final MockAnalyticsModule module;

  public MockAnalyticsModule_ProvideEventTrackerFactory(MockAnalyticsModule module) {
    this.module = module;
  }

  @Override
  public EventTracker get() {
    return provideEventTracker(module);
  }

  public static MockAnalyticsModule_ProvideEventTrackerFactory create(MockAnalyticsModule module) {
    return new MockAnalyticsModule_ProvideEventTrackerFactory(module);
  }

  public static EventTracker provideEventTracker(MockAnalyticsModule instance) {
    // A null tracker from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideEventTracker());
  }
}
