/*
 * Supplies an OkHttp Interceptor that BaseNetworkModule builds from the Application, the
 * AuthManagerHelper and the AppBuild. get() resolves the three providers in that order and passes
 * them to the static helper. The helper calls the module and throws a NullPointerException on a
 * null result.
 */
package com.obmenix.base.dagger.common.modules;

import android.app.Application;

import com.obmenix.base.login.AuthManagerHelper;
import com.obmenix.base.service.AppBuild;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class BaseNetworkModule_ProvideAuthenticationInterceptorFactory
    implements Factory<Interceptor> {
  private final BaseNetworkModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<AuthManagerHelper> authManagerProvider;

  private final Provider<AppBuild> appBuildProvider;

  public BaseNetworkModule_ProvideAuthenticationInterceptorFactory(
      BaseNetworkModule module,
      Provider<Application> applicationProvider,
      Provider<AuthManagerHelper> authManagerProvider,
      Provider<AppBuild> appBuildProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.authManagerProvider = authManagerProvider;
    this.appBuildProvider = appBuildProvider;
  }

  @Override
  public Interceptor get() {
    // This class keeps no instance, so repeated get() calls each run the module method again and
    // resolve all three providers again.
    return provideAuthenticationInterceptor(
        module, applicationProvider.get(), authManagerProvider.get(), appBuildProvider.get());
  }

  public static BaseNetworkModule_ProvideAuthenticationInterceptorFactory create(
      BaseNetworkModule module,
      Provider<Application> applicationProvider,
      Provider<AuthManagerHelper> authManagerProvider,
      Provider<AppBuild> appBuildProvider) {
    return new BaseNetworkModule_ProvideAuthenticationInterceptorFactory(
        module, applicationProvider, authManagerProvider, appBuildProvider);
  }

  public static Interceptor provideAuthenticationInterceptor(
      BaseNetworkModule instance,
      Application application,
      AuthManagerHelper mAuthManagerHelper,
      AppBuild appBuild) {
    // mAuthManagerHelper is the AuthManagerHelper obtained from authManagerProvider, passed
    // through unchanged to the module.
    return Preconditions.checkNotNullFromProvides(
        instance.provideAuthenticationInterceptor(application, mAuthManagerHelper, appBuild));
  }
}
