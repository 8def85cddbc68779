/*
 * Fills the five injectable fields of an IssuesMapFrag: the view model factory, map helper, place
 * provider, status colour and snackbar helper. The constructor or create keeps one Provider per
 * field. The injectMembers method fetches a value from each, in the order declared, and passes it
 * to a static setter that assigns the fragment field directly. The setters also work on their own,
 * so one field can be replaced without touching the others. Direct assignment means those fields
 * must be visible to this package.
 */
package com.obmenix.base.issues;

import androidx.lifecycle.ViewModelProvider;

import com.obmenix.base.map.MapHelper;
import com.obmenix.base.objects.StatusColor;
import com.obmenix.base.providers.PlaceProvider;
import com.obmenix.base.util.SnackbarUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IssuesMapFrag_MembersInjector implements MembersInjector<IssuesMapFrag> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<MapHelper> mapHelperProvider;

  /**
   * Unlike the other fields, this one drops the Provider suffix, so it shares its name with the
   * PlaceProvider it supplies. The setter below takes the resolved PlaceProvider, not this
   * Provider.
   */
  private final Provider<PlaceProvider> placeProvider;

  private final Provider<StatusColor> statusColorProvider;

  private final Provider<SnackbarUtil> snackbarUtilProvider;

  public IssuesMapFrag_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<MapHelper> mapHelperProvider,
      Provider<PlaceProvider> placeProvider,
      Provider<StatusColor> statusColorProvider,
      Provider<SnackbarUtil> snackbarUtilProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.mapHelperProvider = mapHelperProvider;
    this.placeProvider = placeProvider;
    this.statusColorProvider = statusColorProvider;
    this.snackbarUtilProvider = snackbarUtilProvider;
  }

  public static MembersInjector<IssuesMapFrag> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<MapHelper> mapHelperProvider,
      Provider<PlaceProvider> placeProvider,
      Provider<StatusColor> statusColorProvider,
      Provider<SnackbarUtil> snackbarUtilProvider) {
    return new IssuesMapFrag_MembersInjector(viewModelFactoryProvider, mapHelperProvider, placeProvider, statusColorProvider, snackbarUtilProvider);
  }

  @Override
  public void injectMembers(IssuesMapFrag instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMapHelper(instance, mapHelperProvider.get());
    // Here placeProvider.get() returns the PlaceProvider value itself, so the fragment receives
    // that object and never the javax Provider wrapper.
    injectPlaceProvider(instance, placeProvider.get());
    injectStatusColor(instance, statusColorProvider.get());
    injectSnackbarUtil(instance, snackbarUtilProvider.get());
  }

  public static void injectViewModelFactory(IssuesMapFrag instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectMapHelper(IssuesMapFrag instance, MapHelper mapHelper) {
    instance.mapHelper = mapHelper;
  }

  public static void injectPlaceProvider(IssuesMapFrag instance, PlaceProvider placeProvider) {
    instance.placeProvider = placeProvider;
  }

  public static void injectStatusColor(IssuesMapFrag instance, StatusColor statusColor) {
    instance.statusColor = statusColor;
  }

  public static void injectSnackbarUtil(IssuesMapFrag instance, SnackbarUtil snackbarUtil) {
    instance.snackbarUtil = snackbarUtil;
  }
}
