/*
 * Dagger MembersInjector that fills four LocationStep fields, each from its own Provider kept
 * since construction: the ViewModel factory, map helper, place provider and event tracker.
 * injectMembers sets them one after another through the static setters, which can also be called
 * one by one.
 */
package com.obmenix.ma.android.report;

import androidx.lifecycle.ViewModelProvider;

import com.obmenix.base.analytics.EventTracker;
import com.obmenix.base.map.MapHelper;
import com.obmenix.base.providers.PlaceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationStep_MembersInjector implements MembersInjector<LocationStep> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<MapHelper> mapHelperProvider;

  private final Provider<PlaceProvider> placeProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  /**
   * Providers are stored as given and are not called until injection, so no dependency is created
   * when the injector is built.
   */
  public LocationStep_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<MapHelper> mapHelperProvider, Provider<PlaceProvider> placeProvider,
      Provider<EventTracker> eventTrackerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.mapHelperProvider = mapHelperProvider;
    this.placeProvider = placeProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<LocationStep> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<MapHelper> mapHelperProvider, Provider<PlaceProvider> placeProvider,
      Provider<EventTracker> eventTrackerProvider) {
    return new LocationStep_MembersInjector(viewModelFactoryProvider, mapHelperProvider,
        placeProvider, eventTrackerProvider);
  }

  @Override
  public void injectMembers(LocationStep instance) {
    // Fields are assigned in this order with one get() each; a provider that throws leaves the
    // fields after it unset.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMapHelper(instance, mapHelperProvider.get());
    injectPlaceProvider(instance, placeProvider.get());
    injectEventTracker(instance, eventTrackerProvider.get());
  }

  public static void injectViewModelFactory(LocationStep instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectMapHelper(LocationStep instance, MapHelper mapHelper) {
    instance.mapHelper = mapHelper;
  }

  /**
   * The instance's placeProvider field receives a PlaceProvider object, not a Provider wrapper.
   */
  public static void injectPlaceProvider(LocationStep instance, PlaceProvider placeProvider) {
    instance.placeProvider = placeProvider;
  }

  public static void injectEventTracker(LocationStep instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }
}
