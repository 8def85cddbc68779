/*
 * Fills the viewModelFactory field of a GeographyFilterFragment for Dagger. injectMembers takes
 * one factory from the stored Provider and hands it to the static injectViewModelFactory, which
 * assigns it.
 */
package com.obmenix.base.issues.filter.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GeographyFilterFragment_MembersInjector implements MembersInjector<GeographyFilterFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public GeographyFilterFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<GeographyFilterFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new GeographyFilterFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(GeographyFilterFragment instance) {
    // Each call goes back to the provider, and this class keeps no factory of its own.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(GeographyFilterFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // The field is assigned from this package, so its visibility must allow that access.
    instance.viewModelFactory = viewModelFactory;
  }
}
