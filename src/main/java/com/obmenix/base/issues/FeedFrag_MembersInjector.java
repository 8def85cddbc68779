/*
 * Fills the four injectable fields of a FeedFrag from Dagger providers. The constructor or create
 * keeps one Provider per dependency, and injectMembers asks each for a value and hands it to the
 * matching static inject method, which writes it straight into the fragment's field. The static
 * methods can also be called on their own to set a single field, for example when building the
 * fragment by hand. Because these are plain field assignments, the fields on FeedFrag must be
 * reachable from this package.
 */
package com.obmenix.base.issues;

import androidx.lifecycle.ViewModelProvider;

import com.obmenix.base.objects.StatusColor;
import com.obmenix.base.util.SnackbarUtil;
import com.obmenix.base.util.StringRefResolver;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedFrag_MembersInjector implements MembersInjector<FeedFrag> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<StringRefResolver> resolverProvider;

  private final Provider<StatusColor> statusColorProvider;

  private final Provider<SnackbarUtil> snackbarUtilProvider;

  public FeedFrag_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<StringRefResolver> resolverProvider,
      Provider<StatusColor> statusColorProvider,
      Provider<SnackbarUtil> snackbarUtilProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.resolverProvider = resolverProvider;
    this.statusColorProvider = statusColorProvider;
    this.snackbarUtilProvider = snackbarUtilProvider;
  }

  public static MembersInjector<FeedFrag> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<StringRefResolver> resolverProvider,
      Provider<StatusColor> statusColorProvider,
      Provider<SnackbarUtil> snackbarUtilProvider) {
    return new FeedFrag_MembersInjector(viewModelFactoryProvider, resolverProvider, statusColorProvider, snackbarUtilProvider);
  }

  @Override
  public void injectMembers(FeedFrag instance) {
    // Providers are asked for values only here, at injection time, not when the injector is built,
    // so the fragment gets whatever each binding yields at that moment; fields are set in the
    // order written.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectResolver(instance, resolverProvider.get());
    injectStatusColor(instance, statusColorProvider.get());
    injectSnackbarUtil(instance, snackbarUtilProvider.get());
  }

  public static void injectViewModelFactory(FeedFrag instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectResolver(FeedFrag instance, StringRefResolver resolver) {
    instance.resolver = resolver;
  }

  public static void injectStatusColor(FeedFrag instance, StatusColor statusColor) {
    instance.statusColor = statusColor;
  }

  public static void injectSnackbarUtil(FeedFrag instance, SnackbarUtil snackbarUtil) {
    instance.snackbarUtil = snackbarUtil;
  }
}
