/*
 * Dagger MembersInjector that fills an ImageStep's viewModelFactory field from the provider it
 * holds.
 */
package com.obmenix.ma.android.report;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImageStep_MembersInjector implements MembersInjector<ImageStep> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ImageStep_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ImageStep> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ImageStep_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ImageStep instance) {
    // Each call fetches a factory from the provider, so whether instances are shared depends on
    // the provider's scoping.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static setter that assigns the field directly, without the provider.
   */
  public static void injectViewModelFactory(ImageStep instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
