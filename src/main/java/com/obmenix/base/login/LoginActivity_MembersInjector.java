/*
 * Dagger members injector that fills LoginActivity's injected fields after construction. Five
 * values that belong to the base activity are set through BaseActivity_MembersInjector, and the
 * view model factory is assigned directly. Each dependency comes from a provider held since
 * creation and is resolved only inside injectMembers, so calling it twice requests every provider
 * again.
 */
package com.obmenix.base.login;

import android.content.SharedPreferences;

import androidx.lifecycle.ViewModelProvider;

import com.obmenix.base.base.BaseActivity_MembersInjector;
import com.obmenix.base.service.AppBuild;
import com.obmenix.base.service.DisplayService;
import com.obmenix.base.util.SnackbarUtil;
import com.obmenix.base.util.StringRefResolver;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds one provider per injected dependency; none of them is resolved during construction.
 */
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<DisplayService> displayServiceProvider;

  private final Provider<StringRefResolver> resolverProvider;

  private final Provider<SnackbarUtil> snackbarUtilProvider;

  private final Provider<SharedPreferences> applicationPreferenceProvider;

  private final Provider<AppBuild> appBuildProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public LoginActivity_MembersInjector(Provider<DisplayService> displayServiceProvider,
      Provider<StringRefResolver> resolverProvider, Provider<SnackbarUtil> snackbarUtilProvider,
      Provider<SharedPreferences> applicationPreferenceProvider,
      Provider<AppBuild> appBuildProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.displayServiceProvider = displayServiceProvider;
    this.resolverProvider = resolverProvider;
    this.snackbarUtilProvider = snackbarUtilProvider;
    this.applicationPreferenceProvider = applicationPreferenceProvider;
    this.appBuildProvider = appBuildProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Returns the interface type, so callers depend only on MembersInjector.
   */
  public static MembersInjector<LoginActivity> create(
      Provider<DisplayService> displayServiceProvider,
      Provider<StringRefResolver> resolverProvider, Provider<SnackbarUtil> snackbarUtilProvider,
      Provider<SharedPreferences> applicationPreferenceProvider,
      Provider<AppBuild> appBuildProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new LoginActivity_MembersInjector(displayServiceProvider, resolverProvider, snackbarUtilProvider, applicationPreferenceProvider, appBuildProvider, viewModelFactoryProvider);
  }

  /**
   * The base activity's fields are filled first and the LoginActivity-specific viewModelFactory
   * last; all six providers are asked in the order of the constructor's parameters.
   */
  @Override
  public void injectMembers(LoginActivity instance) {
    BaseActivity_MembersInjector.injectDisplayService(instance, displayServiceProvider.get());
    BaseActivity_MembersInjector.injectResolver(instance, resolverProvider.get());
    BaseActivity_MembersInjector.injectSnackbarUtil(instance, snackbarUtilProvider.get());
    BaseActivity_MembersInjector.injectApplicationPreference(instance, applicationPreferenceProvider.get());
    BaseActivity_MembersInjector.injectAppBuild(instance, appBuildProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Writes the field directly, which works only because viewModelFactory is not private to
   * LoginActivity; the field must keep package or wider visibility for this to compile.
   */
  public static void injectViewModelFactory(LoginActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
