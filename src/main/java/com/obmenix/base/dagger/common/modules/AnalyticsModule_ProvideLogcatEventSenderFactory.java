package com.obmenix.base.dagger.common.modules;

import com.obmenix.base.analytics.EventTracker;
import com.obmenix.base.analytics.LogcatEventSender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the logcat sender binding. It forwards to
 * AnalyticsModule.provideLogcatEventSender.
 */
public final class AnalyticsModule_ProvideLogcatEventSenderFactory implements Factory<EventTracker.Sender> {
  private final AnalyticsModule module;

  private final Provider<LogcatEventSender> senderProvider;

  public AnalyticsModule_ProvideLogcatEventSenderFactory(AnalyticsModule module, Provider<LogcatEventSender> senderProvider) {
    this.module = module;
    this.senderProvider = senderProvider;
  }

  @Override
  public EventTracker.Sender get() {
    // Caches nothing: every get() fetches a sender and calls the module method again.
    return provideLogcatEventSender(module, senderProvider.get());
  }

  public static AnalyticsModule_ProvideLogcatEventSenderFactory create(AnalyticsModule module, Provider<LogcatEventSender> senderProvider) {
    return new AnalyticsModule_ProvideLogcatEventSenderFactory(module, senderProvider);
  }

  public static EventTracker.Sender provideLogcatEventSender(AnalyticsModule instance, LogcatEventSender sender) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideLogcatEventSender(sender));
  }
}
