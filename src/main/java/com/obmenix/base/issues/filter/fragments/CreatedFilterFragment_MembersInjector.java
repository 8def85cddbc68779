/*
 * Fills the viewModelFactory field of a CreatedFilterFragment for Dagger. injectMembers draws one
 * factory from the stored Provider and gives it to the static injectViewModelFactory, which sets
 * the field.
 */
package com.obmenix.base.issues.filter.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreatedFilterFragment_MembersInjector implements MembersInjector<CreatedFilterFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public CreatedFilterFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CreatedFilterFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new CreatedFilterFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CreatedFilterFragment instance) {
    // The provider is consulted on each injection, and this class holds no factory itself.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(CreatedFilterFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // The field is written directly, so it must stay accessible from this package.
    instance.viewModelFactory = viewModelFactory;
  }
}
