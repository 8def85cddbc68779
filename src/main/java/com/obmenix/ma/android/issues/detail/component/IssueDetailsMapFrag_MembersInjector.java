/*
 * A Dagger members injector that fills the map fragment's mapHelper, statusColor and
 * viewModelFactory fields. The framework creates the fragment itself, so the fields are assigned
 * after construction rather than passed to a constructor. A component builds the injector through
 * create with one Provider per field, then calls injectMembers on each fragment instance. The
 * static inject methods set a single field and can also be called without an injector.
 */
package com.obmenix.ma.android.issues.detail.component;

import androidx.lifecycle.ViewModelProvider;

import com.obmenix.base.map.MapHelper;
import com.obmenix.base.objects.StatusColor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IssueDetailsMapFrag_MembersInjector implements MembersInjector<IssueDetailsMapFrag> {
  private final Provider<MapHelper> mapHelperProvider;

  private final Provider<StatusColor> statusColorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public IssueDetailsMapFrag_MembersInjector(Provider<MapHelper> mapHelperProvider,
      Provider<StatusColor> statusColorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.mapHelperProvider = mapHelperProvider;
    this.statusColorProvider = statusColorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<IssueDetailsMapFrag> create(
      Provider<MapHelper> mapHelperProvider, Provider<StatusColor> statusColorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new IssueDetailsMapFrag_MembersInjector(mapHelperProvider, statusColorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(IssueDetailsMapFrag instance) {
    // Every injectMembers call asks each provider again, so whether the fragment gets a shared or
    // a fresh object depends on the provider's scope.
    injectMapHelper(instance, mapHelperProvider.get());
    injectStatusColor(instance, statusColorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectMapHelper(IssueDetailsMapFrag instance, MapHelper mapHelper) {
    // Writes the field directly, so the field must not be private to the fragment.
    instance.mapHelper = mapHelper;
  }

  public static void injectStatusColor(IssueDetailsMapFrag instance, StatusColor statusColor) {
    instance.statusColor = statusColor;
  }

  public static void injectViewModelFactory(IssueDetailsMapFrag instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
