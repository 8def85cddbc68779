/*
 * Dagger MembersInjector that assigns a ViewModel factory and a StatusColor to a
 * DuplicateIssueStep's fields, each taken from its own provider.
 */
package com.obmenix.ma.android.report;

import androidx.lifecycle.ViewModelProvider;

import com.obmenix.base.objects.StatusColor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DuplicateIssueStep_MembersInjector implements MembersInjector<DuplicateIssueStep> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<StatusColor> statusColorProvider;

  public DuplicateIssueStep_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<StatusColor> statusColorProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.statusColorProvider = statusColorProvider;
  }

  public static MembersInjector<DuplicateIssueStep> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<StatusColor> statusColorProvider) {
    return new DuplicateIssueStep_MembersInjector(viewModelFactoryProvider, statusColorProvider);
  }

  @Override
  public void injectMembers(DuplicateIssueStep instance) {
    // The factory is set before the status color. Each provider's get() runs once per injection,
    // so the provider decides whether instances are shared.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectStatusColor(instance, statusColorProvider.get());
  }

  /**
   * Static setters assign one field without any provider; injectMembers uses both of them.
   */
  public static void injectViewModelFactory(DuplicateIssueStep instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectStatusColor(DuplicateIssueStep instance, StatusColor statusColor) {
    instance.statusColor = statusColor;
  }
}
