/*
 * Builds the OkHttp Interceptor that the module makes from the Application, the AuthManagerHelper
 * and the AppBuild. get() resolves those three providers in that order and hands them, with the
 * module, to the static provideAuthenticationInterceptor, which rejects a null result. No
 * interceptor is stored, so each get() returns whatever a fresh module call produces.
 */
package com.obmenix.ma.android.dagger.common.modules;

import android.app.Application;

import com.obmenix.base.login.AuthManagerHelper;
import com.obmenix.base.service.AppBuild;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class NetworkModule_ProvideAuthenticationInterceptorFactory implements Factory<Interceptor> {
  private final NetworkModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<AuthManagerHelper> authManagerProvider;

  private final Provider<AppBuild> appBuildProvider;

  public NetworkModule_ProvideAuthenticationInterceptorFactory(NetworkModule module,
      Provider<Application> applicationProvider,
      Provider<AuthManagerHelper> authManagerProvider, Provider<AppBuild> appBuildProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.authManagerProvider = authManagerProvider;
    this.appBuildProvider = appBuildProvider;
  }

  @Override
  public Interceptor get() {
    // The argument order here must match the parameter order of provideAuthenticationInterceptor,
    // because the three values are passed by position.
    return provideAuthenticationInterceptor(module, applicationProvider.get(), authManagerProvider.get(), appBuildProvider.get());
  }

  public static NetworkModule_ProvideAuthenticationInterceptorFactory create(NetworkModule module,
      Provider<Application> applicationProvider,
      Provider<AuthManagerHelper> authManagerProvider, Provider<AppBuild> appBuildProvider) {
    return new NetworkModule_ProvideAuthenticationInterceptorFactory(module, applicationProvider, authManagerProvider, appBuildProvider);
  }

  public static Interceptor provideAuthenticationInterceptor(NetworkModule instance,
      Application application, AuthManagerHelper authManager, AppBuild appBuild) {
    // A null from the module becomes a NullPointerException at this point instead of a null
    // interceptor reaching whoever asked for it.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthenticationInterceptor(application, authManager, appBuild));
  }
}
