/*
 * Fills the viewModelFactory field of an AssigneeFilterFragment for Dagger. injectMembers takes
 * one factory from the stored Provider and passes it to the static injectViewModelFactory, which
 * does the assignment.
 */
package com.obmenix.base.issues.filter.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AssigneeFilterFragment_MembersInjector implements MembersInjector<AssigneeFilterFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AssigneeFilterFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AssigneeFilterFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AssigneeFilterFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AssigneeFilterFragment instance) {
    // The provider is asked on every call, and no factory is cached in this class.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(AssigneeFilterFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // This is a direct field write, so the fragment's viewModelFactory field cannot be private.
    instance.viewModelFactory = viewModelFactory;
  }
}
