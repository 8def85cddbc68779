/*
 * Dagger members injector that fills AssignmentFragment's viewModelFactory field: create wraps a
 * provider, and injectMembers pulls a value from it on each call and passes it to the static
 * injectViewModelFactory, which assigns the field directly.
 */
package com.obmenix.base.assignment;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AssignmentFragment_MembersInjector implements MembersInjector<AssignmentFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AssignmentFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AssignmentFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AssignmentFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AssignmentFragment instance) {
    // The provider is called at injection time, so each fragment gets whatever instance the
    // binding supplies then.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(AssignmentFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
