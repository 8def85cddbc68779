/*
 * A Dagger members injector for the issue detail fragment that assigns its viewModelFactory,
 * statusMap and resolver fields. A component obtains it through create and calls injectMembers on
 * a fragment the framework has already created. Each call fetches a value from every provider and
 * writes it with the matching static setter, which can also be used on its own to set one field.
 */
package com.obmenix.ma.android.issues.newDetail;

import androidx.lifecycle.ViewModelProvider;

import com.obmenix.base.objects.StatusMap;
import com.obmenix.base.util.StringRefResolver;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IssueDetailFrag_MembersInjector implements MembersInjector<IssueDetailFrag> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<StatusMap> statusMapProvider;

  private final Provider<StringRefResolver> resolverProvider;

  public IssueDetailFrag_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<StatusMap> statusMapProvider, Provider<StringRefResolver> resolverProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.statusMapProvider = statusMapProvider;
    this.resolverProvider = resolverProvider;
  }

  public static MembersInjector<IssueDetailFrag> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<StatusMap> statusMapProvider, Provider<StringRefResolver> resolverProvider) {
    return new IssueDetailFrag_MembersInjector(viewModelFactoryProvider, statusMapProvider, resolverProvider);
  }

  @Override
  public void injectMembers(IssueDetailFrag instance) {
    // The three fields are independent of each other, so the order of these calls does not affect
    // the result.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectStatusMap(instance, statusMapProvider.get());
    injectResolver(instance, resolverProvider.get());
  }

  public static void injectViewModelFactory(IssueDetailFrag instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectStatusMap(IssueDetailFrag instance, StatusMap statusMap) {
    instance.statusMap = statusMap;
  }

  public static void injectResolver(IssueDetailFrag instance, StringRefResolver resolver) {
    instance.resolver = resolver;
  }
}
