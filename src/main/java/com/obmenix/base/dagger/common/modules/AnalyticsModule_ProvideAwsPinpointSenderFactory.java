package com.obmenix.base.dagger.common.modules;

import com.obmenix.base.analytics.AwsPinpointEventSender;
import com.obmenix.base.analytics.EventTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the Pinpoint sender binding. It only forwards to
 * AnalyticsModule.provideAwsPinpointSender.
 */
public final class AnalyticsModule_ProvideAwsPinpointSenderFactory implements Factory<EventTracker.Sender> {
  private final AnalyticsModule module;

  private final Provider<AwsPinpointEventSender> senderProvider;

  public AnalyticsModule_ProvideAwsPinpointSenderFactory(AnalyticsModule module, Provider<AwsPinpointEventSender> senderProvider) {
    this.module = module;
    this.senderProvider = senderProvider;
  }

  @Override
  public EventTracker.Sender get() {
    // Caches nothing: every get() fetches a sender and calls the module method again.
    return provideAwsPinpointSender(module, senderProvider.get());
  }

  public static AnalyticsModule_ProvideAwsPinpointSenderFactory create(AnalyticsModule module, Provider<AwsPinpointEventSender> senderProvider) {
    return new AnalyticsModule_ProvideAwsPinpointSenderFactory(module, senderProvider);
  }

  public static EventTracker.Sender provideAwsPinpointSender(AnalyticsModule instance, AwsPinpointEventSender sender) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAwsPinpointSender(sender));
  }
}
