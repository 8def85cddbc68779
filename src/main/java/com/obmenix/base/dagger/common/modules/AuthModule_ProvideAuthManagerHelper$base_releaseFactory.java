/*
 * Builds the AuthManagerHelper from seven dependencies: context, OAuth state service, profile
 * controller, token repository, a base URL string, build info and app build. The constructor and
 * create() only store the providers, so no dependency is resolved until get() runs. get() then
 * resolves each provider and hands the values to the static helper. That helper calls the matching
 * AuthModule method and rejects a null result.
 */
package com.obmenix.base.dagger.common.modules;

import android.content.Context;

import com.obmenix.base.config.BuildInfo;
import com.obmenix.base.login.AuthManagerHelper;
import com.obmenix.base.login.ProfileController;
import com.obmenix.base.login.TokenRepository;
import com.obmenix.base.service.AppBuild;
import com.obmenix.base.service.OAuthStateService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthModule_ProvideAuthManagerHelper$base_releaseFactory
    implements Factory<AuthManagerHelper> {
  private final AuthModule module;

  private final Provider<Context> contextProvider;

  private final Provider<OAuthStateService> serviceProvider;

  private final Provider<ProfileController> profileControllerProvider;

  private final Provider<TokenRepository> tokenReppositoryProvider;

  /**
   * Its String is passed on as the loginHostUrl argument, so the String bound to this provider
   * becomes the login host the module receives.
   */
  private final Provider<String> baseUrlProvider;

  private final Provider<BuildInfo> buildInfoProvider;

  private final Provider<AppBuild> appBuildProvider;

  public AuthModule_ProvideAuthManagerHelper$base_releaseFactory(
      AuthModule module,
      Provider<Context> contextProvider,
      Provider<OAuthStateService> serviceProvider,
      Provider<ProfileController> profileControllerProvider,
      Provider<TokenRepository> tokenReppositoryProvider,
      Provider<String> baseUrlProvider,
      Provider<BuildInfo> buildInfoProvider,
      Provider<AppBuild> appBuildProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
    this.profileControllerProvider = profileControllerProvider;
    this.tokenReppositoryProvider = tokenReppositoryProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.buildInfoProvider = buildInfoProvider;
    this.appBuildProvider = appBuildProvider;
  }

  @Override
  public AuthManagerHelper get() {
    // Java evaluates the arguments left to right, so the context provider is asked first and the
    // app build provider last. If any provider throws, the ones after it are never asked and the
    // module is not called. Nothing is cached, so each call reaches the module again.
    return provideAuthManagerHelper$core_harfordcountyyouclickwefixRelease(
        module,
        contextProvider.get(),
        serviceProvider.get(),
        profileControllerProvider.get(),
        tokenReppositoryProvider.get(),
        baseUrlProvider.get(),
        buildInfoProvider.get(),
        appBuildProvider.get());
  }

  public static AuthModule_ProvideAuthManagerHelper$base_releaseFactory create(
      AuthModule module,
      Provider<Context> contextProvider,
      Provider<OAuthStateService> serviceProvider,
      Provider<ProfileController> profileControllerProvider,
      Provider<TokenRepository> tokenReppositoryProvider,
      Provider<String> baseUrlProvider,
      Provider<BuildInfo> buildInfoProvider,
      Provider<AppBuild> appBuildProvider) {
    return new AuthModule_ProvideAuthManagerHelper$base_releaseFactory(
        module,
        contextProvider,
        serviceProvider,
        profileControllerProvider,
        tokenReppositoryProvider,
        baseUrlProvider,
        buildInfoProvider,
        appBuildProvider);
  }

  public static AuthManagerHelper provideAuthManagerHelper$core_harfordcountyyouclickwefixRelease(
      AuthModule instance,
      Context context,
      OAuthStateService service,
      ProfileController profileController,
      TokenRepository tokenRepository,
      String loginHostUrl,
      BuildInfo buildInfo,
      AppBuild appBuild) {
    // A null return from the module method becomes a NullPointerException here, so callers of this
    // helper never receive a null AuthManagerHelper.
    return Preconditions.checkNotNullFromProvides(
        instance.provideAuthManagerHelper$core_harfordcountyyouclickwefixRelease(
            context,
            service,
            profileController,
            tokenRepository,
            loginHostUrl,
            buildInfo,
            appBuild));
  }
}
