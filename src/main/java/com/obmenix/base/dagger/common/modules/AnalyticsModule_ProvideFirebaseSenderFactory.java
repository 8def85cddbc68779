package com.obmenix.base.dagger.common.modules;

import com.obmenix.base.analytics.EventTracker;
import com.obmenix.base.analytics.FirebaseEventSender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the Firebase sender binding. It forwards to
 * AnalyticsModule.provideFirebaseSender.
 */
public final class AnalyticsModule_ProvideFirebaseSenderFactory implements Factory<EventTracker.Sender> {
  private final AnalyticsModule module;

  private final Provider<FirebaseEventSender> senderProvider;

  public AnalyticsModule_ProvideFirebaseSenderFactory(AnalyticsModule module, Provider<FirebaseEventSender> senderProvider) {
    this.module = module;
    this.senderProvider = senderProvider;
  }

  @Override
  public EventTracker.Sender get() {
    // Holds no instance: every get() resolves the sender provider and calls the module again.
    return provideFirebaseSender(module, senderProvider.get());
  }

  public static AnalyticsModule_ProvideFirebaseSenderFactory create(AnalyticsModule module, Provider<FirebaseEventSender> senderProvider) {
    return new AnalyticsModule_ProvideFirebaseSenderFactory(module, senderProvider);
  }

  public static EventTracker.Sender provideFirebaseSender(AnalyticsModule instance, FirebaseEventSender sender) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideFirebaseSender(sender));
  }
}
