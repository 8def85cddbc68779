/*
 * Sets the fifteen injected fields of an ObmenixActivity from providers held since construction.
 * injectMembers calls get on each provider once. It first passes five values (display service,
 * string resolver, snackbar helper, preferences, app build) to BaseActivity_MembersInjector's
 * static setters, then passes the other ten to this class's own setters. The constructor and
 * create take the providers in one fixed positional order, and create forwards them in that same
 * order. Adding or moving a dependency therefore means changing the parameter lists, the field
 * assignments and injectMembers together.
 */
package com.obmenix.ma.android;

import android.content.SharedPreferences;

import androidx.lifecycle.ViewModelProvider;

import com.obmenix.base.analytics.EventTracker;
import com.obmenix.base.api.OAuthService;
import com.obmenix.base.api.SCFService;
import com.obmenix.base.base.BaseActivity_MembersInjector;
import com.obmenix.base.login.AuthManagerHelper;
import com.obmenix.base.providers.PlaceProvider;
import com.obmenix.base.service.AppBuild;
import com.obmenix.base.service.DisplayService;
import com.obmenix.base.util.SnackbarUtil;
import com.obmenix.base.util.StringRefResolver;
import com.obmenix.ma.android.placepicker.PlacePickerService;
import com.obmenix.ma.android.providers.OptionsProvider;
import com.obmenix.ma.android.rating.RatingHandler;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ObmenixActivity_MembersInjector implements MembersInjector<ObmenixActivity> {
  private final Provider<DisplayService> displayServiceProvider;

  private final Provider<StringRefResolver> resolverProvider;

  private final Provider<SnackbarUtil> snackbarUtilProvider;

  private final Provider<SharedPreferences> applicationPreferenceProvider;

  private final Provider<AppBuild> appBuildProvider;

  /**
   * Despite the field name, this is a Provider whose get returns an OptionsProvider object;
   * placeProvider below follows the same pattern and yields a PlaceProvider.
   */
  private final Provider<OptionsProvider> optionsProvider;

  private final Provider<Bus> busProvider;

  private final Provider<PlacePickerService> placePickerServiceProvider;

  private final Provider<PlaceProvider> placeProvider;

  private final Provider<RatingHandler> obmeNixRatingHandlerProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  /**
   * Yields an AuthManagerHelper, which injectAuthManager stores in the activity's authManager
   * field.
   */
  private final Provider<AuthManagerHelper> authManagerProvider;

  private final Provider<OAuthService> oAuthServiceProvider;

  private final Provider<SCFService> scfServiceProvider;

  /**
   * Supplies the ViewModelProvider.Factory the activity receives; it is the last value set in
   * injectMembers.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ObmenixActivity_MembersInjector(Provider<DisplayService> displayServiceProvider,
      Provider<StringRefResolver> resolverProvider, Provider<SnackbarUtil> snackbarUtilProvider,
      Provider<SharedPreferences> applicationPreferenceProvider,
      Provider<AppBuild> appBuildProvider, Provider<OptionsProvider> optionsProvider,
      Provider<Bus> busProvider, Provider<PlacePickerService> placePickerServiceProvider,
      Provider<PlaceProvider> placeProvider, Provider<RatingHandler> obmeNixRatingHandlerProvider,
      Provider<EventTracker> eventTrackerProvider, Provider<AuthManagerHelper> authManagerProvider,
      Provider<OAuthService> oAuthServiceProvider, Provider<SCFService> scfServiceProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.displayServiceProvider = displayServiceProvider;
    this.resolverProvider = resolverProvider;
    this.snackbarUtilProvider = snackbarUtilProvider;
    this.applicationPreferenceProvider = applicationPreferenceProvider;
    this.appBuildProvider = appBuildProvider;
    this.optionsProvider = optionsProvider;
    this.busProvider = busProvider;
    this.placePickerServiceProvider = placePickerServiceProvider;
    this.placeProvider = placeProvider;
    this.obmeNixRatingHandlerProvider = obmeNixRatingHandlerProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.authManagerProvider = authManagerProvider;
    this.oAuthServiceProvider = oAuthServiceProvider;
    this.scfServiceProvider = scfServiceProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Arguments go to the constructor by position. Every parameter has a distinct Provider type, so
   * a mismatched order fails to compile rather than silently swapping two dependencies.
   */
  public static MembersInjector<ObmenixActivity> create(
      Provider<DisplayService> displayServiceProvider, Provider<StringRefResolver> resolverProvider,
      Provider<SnackbarUtil> snackbarUtilProvider,
      Provider<SharedPreferences> applicationPreferenceProvider,
      Provider<AppBuild> appBuildProvider, Provider<OptionsProvider> optionsProvider,
      Provider<Bus> busProvider, Provider<PlacePickerService> placePickerServiceProvider,
      Provider<PlaceProvider> placeProvider, Provider<RatingHandler> obmeNixRatingHandlerProvider,
      Provider<EventTracker> eventTrackerProvider, Provider<AuthManagerHelper> authManagerProvider,
      Provider<OAuthService> oAuthServiceProvider, Provider<SCFService> scfServiceProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ObmenixActivity_MembersInjector(displayServiceProvider, resolverProvider, snackbarUtilProvider, applicationPreferenceProvider, appBuildProvider, optionsProvider, busProvider, placePickerServiceProvider, placeProvider, obmeNixRatingHandlerProvider, eventTrackerProvider, authManagerProvider, oAuthServiceProvider, scfServiceProvider, viewModelFactoryProvider);
  }

  /**
   * The base setters run before the activity's own ones. Each provider is asked once per call, so
   * calling this again reassigns every field with whatever the providers return at that point. An
   * exception from any provider leaves the fields after it unassigned.
   */
  @Override
  public void injectMembers(ObmenixActivity instance) {
    // These five fields are assigned through BaseActivity_MembersInjector's setters rather than
    // setters in this class, so their handling lives with that injector.
    BaseActivity_MembersInjector.injectDisplayService(instance, displayServiceProvider.get());
    BaseActivity_MembersInjector.injectResolver(instance, resolverProvider.get());
    BaseActivity_MembersInjector.injectSnackbarUtil(instance, snackbarUtilProvider.get());
    BaseActivity_MembersInjector.injectApplicationPreference(instance, applicationPreferenceProvider.get());
    BaseActivity_MembersInjector.injectAppBuild(instance, appBuildProvider.get());
    // From here on, each value goes to a static setter in this class that writes the matching
    // ObmenixActivity field directly.
    injectOptionsProvider(instance, optionsProvider.get());
    injectBus(instance, busProvider.get());
    injectPlacePickerService(instance, placePickerServiceProvider.get());
    injectPlaceProvider(instance, placeProvider.get());
    injectObmeNixRatingHandler(instance, obmeNixRatingHandlerProvider.get());
    injectEventTracker(instance, eventTrackerProvider.get());
    injectAuthManager(instance, authManagerProvider.get());
    injectOAuthService(instance, oAuthServiceProvider.get());
    injectScfService(instance, scfServiceProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static setters like this one let code that already holds a value set a single field without a
   * provider or a MembersInjector instance.
   */
  public static void injectOptionsProvider(ObmenixActivity instance,
      OptionsProvider optionsProvider) {
    instance.optionsProvider = optionsProvider;
  }

  /**
   * Only stores the Bus; this setter does not register the activity on it.
   */
  public static void injectBus(ObmenixActivity instance, Bus bus) {
    instance.bus = bus;
  }

  public static void injectPlacePickerService(ObmenixActivity instance,
      PlacePickerService placePickerService) {
    instance.placePickerService = placePickerService;
  }

  public static void injectPlaceProvider(ObmenixActivity instance, PlaceProvider placeProvider) {
    instance.placeProvider = placeProvider;
  }

  public static void injectObmeNixRatingHandler(ObmenixActivity instance,
      RatingHandler obmeNixRatingHandler) {
    instance.obmeNixRatingHandler = obmeNixRatingHandler;
  }

  public static void injectEventTracker(ObmenixActivity instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }

  /**
   * The parameter type is AuthManagerHelper, although the field it fills is named authManager.
   */
  public static void injectAuthManager(ObmenixActivity instance, AuthManagerHelper authManager) {
    instance.authManager = authManager;
  }

  public static void injectOAuthService(ObmenixActivity instance, OAuthService oAuthService) {
    instance.oAuthService = oAuthService;
  }

  public static void injectScfService(ObmenixActivity instance, SCFService scfService) {
    instance.scfService = scfService;
  }

  public static void injectViewModelFactory(ObmenixActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
