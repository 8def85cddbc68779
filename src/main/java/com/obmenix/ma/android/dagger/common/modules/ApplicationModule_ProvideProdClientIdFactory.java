/*
 * Supplies the String bound by ApplicationModule.provideProdClientId, which is read from the
 * Application fetched through the stored provider each time get() is called. create() and the
 * constructor only store references, so the Application is not touched until the first get().
 */
package com.obmenix.ma.android.dagger.common.modules;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideProdClientIdFactory implements Factory<String> {
  private final ApplicationModule module;

  private final Provider<Application> applicationProvider;

  public ApplicationModule_ProvideProdClientIdFactory(ApplicationModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public String get() {
    return provideProdClientId(module, applicationProvider.get());
  }

  public static ApplicationModule_ProvideProdClientIdFactory create(ApplicationModule module,
      Provider<Application> applicationProvider) {
    return new ApplicationModule_ProvideProdClientIdFactory(module, applicationProvider);
  }

  public static String provideProdClientId(ApplicationModule instance, Application application) {
    // A null id throws NullPointerException here, so this binding never injects a null String.
    return Preconditions.checkNotNullFromProvides(instance.provideProdClientId(application));
  }
}
