/*
 * Fills the injectable members of a BootActivity from eight providers, one per dependency.
 * injectMembers first sets the five dependencies handled by BaseActivity_MembersInjector. It then
 * sets the presenter, the push token manager and the splash delay through this class's static
 * methods. Each provider's get is called on every injectMembers call, so whether instances are
 * shared depends on how each provider is scoped. The static inject methods let a caller set one
 * member directly, without a provider.
 */
package com.obmenix.ma.android.boot.presentation;

import android.content.SharedPreferences;

import com.obmenix.base.base.BaseActivity_MembersInjector;
import com.obmenix.base.pushNotification.PushTokenManager;
import com.obmenix.base.service.AppBuild;
import com.obmenix.base.service.DisplayService;
import com.obmenix.base.util.SnackbarUtil;
import com.obmenix.base.util.StringRefResolver;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BootActivity_MembersInjector implements MembersInjector<BootActivity> {
  private final Provider<DisplayService> displayServiceProvider;

  private final Provider<StringRefResolver> resolverProvider;

  private final Provider<SnackbarUtil> snackbarUtilProvider;

  private final Provider<SharedPreferences> applicationPreferenceProvider;

  private final Provider<AppBuild> appBuildProvider;

  private final Provider<BootPresenter> presenterProvider;

  private final Provider<PushTokenManager> pushTokenManagerProvider;

  private final Provider<Long> splashDelayProvider;

  /**
   * Only stores the providers; none of them is queried until injectMembers runs.
   */
  public BootActivity_MembersInjector(Provider<DisplayService> displayServiceProvider,
      Provider<StringRefResolver> resolverProvider, Provider<SnackbarUtil> snackbarUtilProvider,
      Provider<SharedPreferences> applicationPreferenceProvider,
      Provider<AppBuild> appBuildProvider, Provider<BootPresenter> presenterProvider,
      Provider<PushTokenManager> pushTokenManagerProvider,
      Provider<Long> splashDelayProvider) {
    this.displayServiceProvider = displayServiceProvider;
    this.resolverProvider = resolverProvider;
    this.snackbarUtilProvider = snackbarUtilProvider;
    this.applicationPreferenceProvider = applicationPreferenceProvider;
    this.appBuildProvider = appBuildProvider;
    this.presenterProvider = presenterProvider;
    this.pushTokenManagerProvider = pushTokenManagerProvider;
    this.splashDelayProvider = splashDelayProvider;
  }

  /**
   * Static equivalent of the constructor, taking the parameters in the same order.
   */
  public static MembersInjector<BootActivity> create(
      Provider<DisplayService> displayServiceProvider,
      Provider<StringRefResolver> resolverProvider, Provider<SnackbarUtil> snackbarUtilProvider,
      Provider<SharedPreferences> applicationPreferenceProvider,
      Provider<AppBuild> appBuildProvider, Provider<BootPresenter> presenterProvider,
      Provider<PushTokenManager> pushTokenManagerProvider,
      Provider<Long> splashDelayProvider) {
    return new BootActivity_MembersInjector(displayServiceProvider, resolverProvider, snackbarUtilProvider, applicationPreferenceProvider, appBuildProvider, presenterProvider, pushTokenManagerProvider, splashDelayProvider);
  }

  @Override
  public void injectMembers(BootActivity instance) {
    // Values are obtained here, at injection time, rather than when the injector was built.
    BaseActivity_MembersInjector.injectDisplayService(instance, displayServiceProvider.get());
    BaseActivity_MembersInjector.injectResolver(instance, resolverProvider.get());
    BaseActivity_MembersInjector.injectSnackbarUtil(instance, snackbarUtilProvider.get());
    BaseActivity_MembersInjector.injectApplicationPreference(instance, applicationPreferenceProvider.get());
    BaseActivity_MembersInjector.injectAppBuild(instance, appBuildProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectPushTokenManager(instance, pushTokenManagerProvider.get());
    // The boxed Long is unboxed before it is assigned, so a provider that returns null would throw
    // NullPointerException here.
    injectSplashDelay(instance, splashDelayProvider.get().longValue());
  }

  /**
   * Assigns the field directly, so presenter must be visible from this package.
   */
  public static void injectPresenter(BootActivity instance, BootPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPushTokenManager(BootActivity instance,
      PushTokenManager pushTokenManager) {
    instance.pushTokenManager = pushTokenManager;
  }

  /**
   * Takes a primitive long, so a caller setting the delay directly needs no provider and no
   * boxing.
   */
  public static void injectSplashDelay(BootActivity instance, long splashDelay) {
    instance.splashDelay = splashDelay;
  }
}
