package com.obmenix.base.issues.filter.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the fragment's viewModelFactory field directly, so that field must not be private.
 */
public final class FilterFragment_MembersInjector implements MembersInjector<FilterFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public FilterFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<FilterFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new FilterFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(FilterFragment instance) {
    // Fetches a factory from the provider on every injection.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(FilterFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
