/*
 * Dagger factory for LogcatEventSender: create always returns one shared factory, made on first
 * use by the InstanceHolder class, while get builds a new sender each time.
 */
package com.obmenix.base.analytics;

import dagger.internal.Factory;

public final class LogcatEventSender_Factory implements Factory<LogcatEventSender> {
  @Override
  public LogcatEventSender get() {
    return newInstance();
  }

  public static LogcatEventSender_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LogcatEventSender newInstance() {
    return new LogcatEventSender();
  }

  private static final class InstanceHolder {
    private static final LogcatEventSender_Factory INSTANCE = new LogcatEventSender_Factory();
  }
}
