/*
 * Dagger MembersInjector that assigns a PersonalInformationStep's ViewModel factory and
 * DisplayService, each taken from its own provider.
 */
package com.obmenix.ma.android.report;

import androidx.lifecycle.ViewModelProvider;

import com.obmenix.base.service.DisplayService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalInformationStep_MembersInjector implements MembersInjector<PersonalInformationStep> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<DisplayService> displayServiceProvider;

  public PersonalInformationStep_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DisplayService> displayServiceProvider) {
    // Both providers are only stored here; nothing is fetched until injectMembers runs.
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.displayServiceProvider = displayServiceProvider;
  }

  public static MembersInjector<PersonalInformationStep> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DisplayService> displayServiceProvider) {
    return new PersonalInformationStep_MembersInjector(viewModelFactoryProvider, displayServiceProvider);
  }

  @Override
  public void injectMembers(PersonalInformationStep instance) {
    // The factory is set before the display service, each from a single get(); if the first
    // provider throws, the display service stays unset.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectDisplayService(instance, displayServiceProvider.get());
  }

  /**
   * Static setters assign one field directly, without a provider, for callers that already hold
   * the object.
   */
  public static void injectViewModelFactory(PersonalInformationStep instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectDisplayService(PersonalInformationStep instance,
      DisplayService displayService) {
    instance.displayService = displayService;
  }
}
