/*
 * Fills the viewModelFactory field of a StatusFilterFragment for Dagger. injectMembers retrieves
 * one factory from the stored Provider and passes it to the static injectViewModelFactory, which
 * sets the field.
 */
package com.obmenix.base.issues.filter.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StatusFilterFragment_MembersInjector implements MembersInjector<StatusFilterFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public StatusFilterFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<StatusFilterFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new StatusFilterFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(StatusFilterFragment instance) {
    // The provider is asked anew on every injection, and nothing is retained between calls.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(StatusFilterFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // This is a direct assignment, so the fragment's field cannot be private.
    instance.viewModelFactory = viewModelFactory;
  }
}
