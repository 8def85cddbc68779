/*
 * Fills the viewModelFactory field of a DueDateFilterFragment for Dagger. injectMembers gets one
 * factory from the stored Provider and passes it to the static injectViewModelFactory, which makes
 * the assignment.
 */
package com.obmenix.base.issues.filter.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DueDateFilterFragment_MembersInjector implements MembersInjector<DueDateFilterFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public DueDateFilterFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<DueDateFilterFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new DueDateFilterFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(DueDateFilterFragment instance) {
    // A new provider lookup happens on each call, and no result is cached here.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(DueDateFilterFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // This is a direct field write, so viewModelFactory must not be private in the fragment.
    instance.viewModelFactory = viewModelFactory;
  }
}
