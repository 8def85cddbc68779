/*
 * Produces the OAuthStateService, the type that the AuthManagerHelper factory asks its service
 * provider for. The constructor and create() only keep the module and eight providers. get()
 * resolves all eight and passes the values to the static helper. That helper forwards them
 * unchanged to AuthModule's provider method and turns a null result into an exception.
 */
package com.obmenix.base.dagger.common.modules;

import android.content.Context;

import com.obmenix.base.config.BuildInfo;
import com.obmenix.base.forwarder.OAuthStateServiceForwarder;
import com.obmenix.base.service.AppBuild;
import com.obmenix.base.service.OAuthStateService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthModule_ProvideOAuthStateService$base_releaseFactory
    implements Factory<OAuthStateService> {
  private final AuthModule module;

  private final Provider<Context> contextProvider;

  private final Provider<BuildInfo> buildInfoProvider;

  private final Provider<AppBuild> appBuildProvider;

  private final Provider<String> baseUrlProvider;

  /**
   * Three separate String providers carry the test, production and integration client IDs. All
   * three are resolved on every get() and passed on together; this class does not choose among
   * them, which leaves that to the module.
   */
  private final Provider<String> testClientIdProvider;

  private final Provider<String> prodClientIdProvider;

  private final Provider<String> intClientIdProvider;

  private final Provider<OAuthStateServiceForwarder> oAuthStateServiceForwarderProvider;

  public AuthModule_ProvideOAuthStateService$base_releaseFactory(
      AuthModule module,
      Provider<Context> contextProvider,
      Provider<BuildInfo> buildInfoProvider,
      Provider<AppBuild> appBuildProvider,
      Provider<String> baseUrlProvider,
      Provider<String> testClientIdProvider,
      Provider<String> prodClientIdProvider,
      Provider<String> intClientIdProvider,
      Provider<OAuthStateServiceForwarder> oAuthStateServiceForwarderProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.buildInfoProvider = buildInfoProvider;
    this.appBuildProvider = appBuildProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.testClientIdProvider = testClientIdProvider;
    this.prodClientIdProvider = prodClientIdProvider;
    this.intClientIdProvider = intClientIdProvider;
    this.oAuthStateServiceForwarderProvider = oAuthStateServiceForwarderProvider;
  }

  @Override
  public OAuthStateService get() {
    // Arguments are evaluated in order, so the context provider is asked first and the forwarder
    // provider last, and an exception from any of them aborts the call. This class keeps no
    // service, so each call reaches the module again.
    return provideOAuthStateService$core_harfordcountyyouclickwefixRelease(
        module,
        contextProvider.get(),
        buildInfoProvider.get(),
        appBuildProvider.get(),
        baseUrlProvider.get(),
        testClientIdProvider.get(),
        prodClientIdProvider.get(),
        intClientIdProvider.get(),
        oAuthStateServiceForwarderProvider.get());
  }

  public static AuthModule_ProvideOAuthStateService$base_releaseFactory create(
      AuthModule module,
      Provider<Context> contextProvider,
      Provider<BuildInfo> buildInfoProvider,
      Provider<AppBuild> appBuildProvider,
      Provider<String> baseUrlProvider,
      Provider<String> testClientIdProvider,
      Provider<String> prodClientIdProvider,
      Provider<String> intClientIdProvider,
      Provider<OAuthStateServiceForwarder> oAuthStateServiceForwarderProvider) {
    return new AuthModule_ProvideOAuthStateService$base_releaseFactory(
        module,
        contextProvider,
        buildInfoProvider,
        appBuildProvider,
        baseUrlProvider,
        testClientIdProvider,
        prodClientIdProvider,
        intClientIdProvider,
        oAuthStateServiceForwarderProvider);
  }

  public static OAuthStateService provideOAuthStateService$core_harfordcountyyouclickwefixRelease(
      AuthModule instance,
      Context context,
      BuildInfo buildInfo,
      AppBuild appBuild,
      String baseUrl,
      String testClientID,
      String prodClientID,
      String intClientID,
      OAuthStateServiceForwarder oAuthStateServiceForwarder) {
    // The three client ID strings stay in the order test, prod, int here and in the module call.
    // Swapping two of these String parameters would still compile but would pass the wrong ID.
    return Preconditions.checkNotNullFromProvides(
        instance.provideOAuthStateService$core_harfordcountyyouclickwefixRelease(
            context,
            buildInfo,
            appBuild,
            baseUrl,
            testClientID,
            prodClientID,
            intClientID,
            oAuthStateServiceForwarder));
  }
}
