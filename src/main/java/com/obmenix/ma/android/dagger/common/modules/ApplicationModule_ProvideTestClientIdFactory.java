/*
 * Supplies the String bound by ApplicationModule.provideTestClientId, derived from the Application
 * obtained through the stored provider on each get(). It follows the same shape as the prod client
 * id factory in this package and differs only in which module method it calls.
 */
package com.obmenix.ma.android.dagger.common.modules;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideTestClientIdFactory implements Factory<String> {
  private final ApplicationModule module;

  private final Provider<Application> applicationProvider;

  public ApplicationModule_ProvideTestClientIdFactory(ApplicationModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public String get() {
    return provideTestClientId(module, applicationProvider.get());
  }

  public static ApplicationModule_ProvideTestClientIdFactory create(ApplicationModule module,
      Provider<Application> applicationProvider) {
    return new ApplicationModule_ProvideTestClientIdFactory(module, applicationProvider);
  }

  public static String provideTestClientId(ApplicationModule instance, Application application) {
    // Throws NullPointerException when the module returns null, so this binding never hands out a
    // null id.
    return Preconditions.checkNotNullFromProvides(instance.provideTestClientId(application));
  }
}
