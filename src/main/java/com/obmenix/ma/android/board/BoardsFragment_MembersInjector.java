/*
 * Dagger members injector for BoardsFragment. It keeps one provider each for the event tracker,
 * the place provider and the ViewModel factory. injectMembers takes a value from each and assigns
 * it through the static setters, which write the fragment's fields directly, so those fields must
 * be visible from this package.
 */
package com.obmenix.ma.android.board;

import androidx.lifecycle.ViewModelProvider;

import com.obmenix.base.analytics.EventTracker;
import com.obmenix.base.providers.PlaceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BoardsFragment_MembersInjector implements MembersInjector<BoardsFragment> {
  private final Provider<EventTracker> eventTrackerProvider;

  /**
   * This field is a Provider of PlaceProvider; its get yields the PlaceProvider instance that is
   * stored in the fragment.
   */
  private final Provider<PlaceProvider> placeProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public BoardsFragment_MembersInjector(
      Provider<EventTracker> eventTrackerProvider,
      Provider<PlaceProvider> placeProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.eventTrackerProvider = eventTrackerProvider;
    this.placeProvider = placeProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<BoardsFragment> create(
      Provider<EventTracker> eventTrackerProvider,
      Provider<PlaceProvider> placeProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new BoardsFragment_MembersInjector(
        eventTrackerProvider, placeProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BoardsFragment instance) {
    // The providers are queried in declaration order every time injectMembers runs.
    injectEventTracker(instance, eventTrackerProvider.get());
    injectPlaceProvider(instance, placeProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectEventTracker(BoardsFragment instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }

  public static void injectPlaceProvider(BoardsFragment instance, PlaceProvider placeProvider) {
    instance.placeProvider = placeProvider;
  }

  public static void injectViewModelFactory(
      BoardsFragment instance, ViewModelProvider.Factory viewModelFactory) {
    // Only a ViewModelProvider.Factory is injected, not a view model; the field receives whatever
    // that binding supplies.
    instance.viewModelFactory = viewModelFactory;
  }
}
