/*
 * Sets the view model factory field of a MembershipActivity for Dagger, reading a value from the
 * provider each time injectMembers runs.
 */
package com.obmenix.base.membership;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MembershipActivity_MembersInjector implements MembersInjector<MembershipActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public MembershipActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<MembershipActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new MembershipActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(MembershipActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Writes the field directly, so viewModelFactory must remain visible to this class in the same
   * package for this to compile.
   */
  public static void injectViewModelFactory(MembershipActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
