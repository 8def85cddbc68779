/*
 * Fills the viewModelFactory field of a ClosedFilterFragment for Dagger. injectMembers obtains one
 * factory from the stored Provider and forwards it to the static injectViewModelFactory, which
 * writes the field.
 */
package com.obmenix.base.issues.filter.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClosedFilterFragment_MembersInjector implements MembersInjector<ClosedFilterFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ClosedFilterFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ClosedFilterFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ClosedFilterFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ClosedFilterFragment instance) {
    // Every call fetches a factory from the provider, and nothing is stored here.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ClosedFilterFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // This assignment from outside the fragment requires that viewModelFactory is not declared
    // private.
    instance.viewModelFactory = viewModelFactory;
  }
}
