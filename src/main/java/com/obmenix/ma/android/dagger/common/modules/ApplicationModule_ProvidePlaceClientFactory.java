/*
 * Supplies a PlacesClient to the dependency graph by taking the Application from its provider and
 * passing it to ApplicationModule.providePlaceClient. get() resolves the Application on each call
 * and then delegates to the static helper. Code that already has a module and an Application can
 * call that helper directly.
 */
package com.obmenix.ma.android.dagger.common.modules;

import android.app.Application;

import com.google.android.libraries.places.api.net.PlacesClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidePlaceClientFactory implements Factory<PlacesClient> {
  private final ApplicationModule module;

  private final Provider<Application> appProvider;

  public ApplicationModule_ProvidePlaceClientFactory(ApplicationModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public PlacesClient get() {
    return providePlaceClient(module, appProvider.get());
  }

  public static ApplicationModule_ProvidePlaceClientFactory create(ApplicationModule module,
      Provider<Application> appProvider) {
    return new ApplicationModule_ProvidePlaceClientFactory(module, appProvider);
  }

  public static PlacesClient providePlaceClient(ApplicationModule instance, Application app) {
    // Throws NullPointerException if the module returns null, so a null PlacesClient is never
    // handed out.
    return Preconditions.checkNotNullFromProvides(instance.providePlaceClient(app));
  }
}
