/*
 * Fills five fields of a MyApplication instance from providers. The constructor and create only
 * keep the providers. injectMembers then calls get on each one exactly once and hands the result
 * to a matching static setter, in this order: rating handler, Places client, app build,
 * preferences, build info. The static setters write the field directly, so code that already has a
 * value can set one field without going through a provider.
 */
package com.obmenix.ma.android;

import android.content.SharedPreferences;

import com.google.android.libraries.places.api.net.PlacesClient;
import com.obmenix.base.config.BuildInfo;
import com.obmenix.base.service.AppBuild;
import com.obmenix.ma.android.rating.RatingHandler;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class MyApplication_MembersInjector implements MembersInjector<MyApplication> {
  private final Provider<RatingHandler> obmeNixRatingHandlerProvider;

  private final Provider<PlacesClient> googlePlacesClientProvider;

  private final Provider<AppBuild> appBuildProvider;

  /**
   * Supplies the preferences that injectApplicationPreference stores; that setter carries the
   * application_preference name qualifier, which marks which SharedPreferences binding this field
   * is meant to hold.
   */
  private final Provider<SharedPreferences> applicationPreferenceProvider;

  private final Provider<BuildInfo> buildInfoProvider;

  public MyApplication_MembersInjector(Provider<RatingHandler> obmeNixRatingHandlerProvider,
      Provider<PlacesClient> googlePlacesClientProvider, Provider<AppBuild> appBuildProvider,
      Provider<SharedPreferences> applicationPreferenceProvider,
      Provider<BuildInfo> buildInfoProvider) {
    this.obmeNixRatingHandlerProvider = obmeNixRatingHandlerProvider;
    this.googlePlacesClientProvider = googlePlacesClientProvider;
    this.appBuildProvider = appBuildProvider;
    this.applicationPreferenceProvider = applicationPreferenceProvider;
    this.buildInfoProvider = buildInfoProvider;
  }

  public static MembersInjector<MyApplication> create(
      Provider<RatingHandler> obmeNixRatingHandlerProvider,
      Provider<PlacesClient> googlePlacesClientProvider, Provider<AppBuild> appBuildProvider,
      Provider<SharedPreferences> applicationPreferenceProvider,
      Provider<BuildInfo> buildInfoProvider) {
    return new MyApplication_MembersInjector(obmeNixRatingHandlerProvider, googlePlacesClientProvider, appBuildProvider, applicationPreferenceProvider, buildInfoProvider);
  }

  /**
   * A provider that throws stops the sequence and leaves every field after it unassigned. Calling
   * this again asks every provider anew and overwrites all five fields.
   */
  @Override
  public void injectMembers(MyApplication instance) {
    injectObmeNixRatingHandler(instance, obmeNixRatingHandlerProvider.get());
    injectGooglePlacesClient(instance, googlePlacesClientProvider.get());
    injectAppBuild(instance, appBuildProvider.get());
    injectApplicationPreference(instance, applicationPreferenceProvider.get());
    injectBuildInfo(instance, buildInfoProvider.get());
  }

  public static void injectObmeNixRatingHandler(MyApplication instance,
      RatingHandler obmeNixRatingHandler) {
    instance.obmeNixRatingHandler = obmeNixRatingHandler;
  }

  public static void injectGooglePlacesClient(MyApplication instance,
      PlacesClient googlePlacesClient) {
    instance.googlePlacesClient = googlePlacesClient;
  }

  public static void injectAppBuild(MyApplication instance, AppBuild appBuild) {
    instance.appBuild = appBuild;
  }

  /**
   * The qualifier documents which SharedPreferences a caller is expected to pass when setting this
   * field directly.
   */
  @Named("application_preference")
  public static void injectApplicationPreference(MyApplication instance,
      SharedPreferences applicationPreference) {
    instance.applicationPreference = applicationPreference;
  }

  public static void injectBuildInfo(MyApplication instance, BuildInfo buildInfo) {
    instance.buildInfo = buildInfo;
  }
}
