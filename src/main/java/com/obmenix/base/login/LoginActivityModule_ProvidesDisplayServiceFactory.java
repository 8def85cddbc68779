/*
 * Dagger factory that obtains a DisplayService by calling providesDisplayService on the
 * LoginActivityModule instance it was created with; get() and the static method share that path,
 * and both reject a null result with a NullPointerException.
 */
package com.obmenix.base.login;

import com.obmenix.base.service.DisplayService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginActivityModule_ProvidesDisplayServiceFactory implements Factory<DisplayService> {
  private final LoginActivityModule module;

  public LoginActivityModule_ProvidesDisplayServiceFactory(LoginActivityModule module) {
    this.module = module;
  }

  @Override
  public DisplayService get() {
    return providesDisplayService(module);
  }

  public static LoginActivityModule_ProvidesDisplayServiceFactory create(LoginActivityModule module) {
    return new LoginActivityModule_ProvidesDisplayServiceFactory(module);
  }

  public static DisplayService providesDisplayService(LoginActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesDisplayService());
  }
}
