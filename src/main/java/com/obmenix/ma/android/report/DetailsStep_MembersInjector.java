/*
 * Dagger MembersInjector that fills a DetailsStep's viewModelFactory field from the provider it
 * holds.
 */
package com.obmenix.ma.android.report;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailsStep_MembersInjector implements MembersInjector<DetailsStep> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public DetailsStep_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<DetailsStep> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new DetailsStep_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(DetailsStep instance) {
    // Calls the provider's get() once on each injection, so the provider's scoping decides whether
    // instances are shared.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static setter that assigns the field directly, without the provider.
   */
  public static void injectViewModelFactory(DetailsStep instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
