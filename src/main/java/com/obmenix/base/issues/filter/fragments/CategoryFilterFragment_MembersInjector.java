/*
 * Fills the viewModelFactory field of a CategoryFilterFragment for Dagger. injectMembers pulls one
 * factory from the stored Provider and hands it to the static injectViewModelFactory, which
 * performs the assignment.
 */
package com.obmenix.base.issues.filter.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoryFilterFragment_MembersInjector implements MembersInjector<CategoryFilterFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public CategoryFilterFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CategoryFilterFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new CategoryFilterFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CategoryFilterFragment instance) {
    // Each injection queries the provider again, and nothing is kept between calls.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(CategoryFilterFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // The field is assigned directly from this package, so it must be package-visible or wider.
    instance.viewModelFactory = viewModelFactory;
  }
}
