/*
 * Dagger factory for GooglePlacePickerService. Each get() asks the Activity and Integer providers
 * for fresh values and passes them to newInstance. create() only wraps the providers and resolves
 * neither of them.
 */
package com.obmenix.ma.android.placepicker;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GooglePlacePickerService_Factory implements Factory<GooglePlacePickerService> {
  private final Provider<Activity> activityProvider;

  private final Provider<Integer> messageProvider;

  public GooglePlacePickerService_Factory(Provider<Activity> activityProvider,
      Provider<Integer> messageProvider) {
    this.activityProvider = activityProvider;
    this.messageProvider = messageProvider;
  }

  @Override
  public GooglePlacePickerService get() {
    // The provider's Integer is unboxed into newInstance's int parameter, so a null from
    // messageProvider throws NullPointerException before any service is built.
    return newInstance(activityProvider.get(), messageProvider.get());
  }

  public static GooglePlacePickerService_Factory create(Provider<Activity> activityProvider,
      Provider<Integer> messageProvider) {
    return new GooglePlacePickerService_Factory(activityProvider, messageProvider);
  }

  public static GooglePlacePickerService newInstance(Activity activity, int message) {
    return new GooglePlacePickerService(activity, message);
  }
}
