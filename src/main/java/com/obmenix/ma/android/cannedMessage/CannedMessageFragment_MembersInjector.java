/*
 * Sets the view-model factory on a CannedMessageFragment after it is constructed, as Dagger's
 * MembersInjector for that fragment. Each injectMembers call pulls a fresh value from the stored
 * Provider and hands it to the static setter, which callers can also use directly with a factory
 * they already hold.
 */
package com.obmenix.ma.android.cannedMessage;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CannedMessageFragment_MembersInjector implements MembersInjector<CannedMessageFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public CannedMessageFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CannedMessageFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new CannedMessageFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CannedMessageFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(CannedMessageFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Writes the field directly, so viewModelFactory cannot be private in CannedMessageFragment.
    instance.viewModelFactory = viewModelFactory;
  }
}
