/*
 * Binds an EventTracker built as a CombinedEventTracker over a one-element set holding a
 * LogcatEventSender. It is marked @Singleton, so a singleton-scoped component reuses it.
 */
package com.obmenix.ma.android.dagger.common.modules;

import com.obmenix.base.analytics.CombinedEventTracker;
import com.obmenix.base.analytics.EventTracker;
import com.obmenix.base.analytics.LogcatEventSender;

import dagger.Provides;

import java9.util.Sets;

import javax.inject.Singleton;

@dagger.Module
public class MockAnalyticsModule {
  @Provides
  @Singleton
  public EventTracker provideEventTracker() {
    return new CombinedEventTracker(Sets.of(new LogcatEventSender()));
  }
}
