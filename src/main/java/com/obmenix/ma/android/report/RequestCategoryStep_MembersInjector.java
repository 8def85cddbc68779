/*
 * Fills the two injectable fields of a RequestCategoryStep. injectMembers reads one value from
 * each held provider and writes it through the matching static setter into the instance's
 * viewModelFactory and remoteStringsService fields. The static setters can also be called directly
 * with ready-made values, and create builds the injector from the two providers.
 */
package com.obmenix.ma.android.report;

import androidx.lifecycle.ViewModelProvider;

import com.obmenix.base.repository.RemoteStringsRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RequestCategoryStep_MembersInjector
    implements MembersInjector<RequestCategoryStep> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<RemoteStringsRepo> remoteStringsServiceProvider;

  public RequestCategoryStep_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<RemoteStringsRepo> remoteStringsServiceProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.remoteStringsServiceProvider = remoteStringsServiceProvider;
  }

  public static MembersInjector<RequestCategoryStep> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<RemoteStringsRepo> remoteStringsServiceProvider) {
    return new RequestCategoryStep_MembersInjector(viewModelFactoryProvider, remoteStringsServiceProvider);
  }

  @Override
  public void injectMembers(RequestCategoryStep instance) {
    // The providers are read on every injection, so each step may get new objects, depending on
    // their scope. The view model factory is always written before the strings repository.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectRemoteStringsService(instance, remoteStringsServiceProvider.get());
  }

  public static void injectViewModelFactory(RequestCategoryStep instance,
      ViewModelProvider.Factory viewModelFactory) {
    // This is a direct field write, so the field must be reachable from this package. No null
    // check is made on the value.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectRemoteStringsService(RequestCategoryStep instance,
      RemoteStringsRepo remoteStringsService) {
    instance.remoteStringsService = remoteStringsService;
  }
}
