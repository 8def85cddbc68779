/*
 * Builds a FilterIssuesRepository on demand by pulling an SCFServiceV2, an AuthManagerHelper, an
 * ApiV2 and a PlaceProvider from their providers and handing them to
 * BaseRepositoriesModule.provideFilterIssuesRepository. The instance get() and the static
 * provideFilterIssuesRepository share one path. get() resolves the four dependencies and then
 * calls the static method, which calls the module and rejects a null result. The factory stores no
 * result, so each get() call asks the module again.
 */
package com.obmenix.base.dagger.common.modules;

import com.obmenix.base.api.SCFServiceV2;
import com.obmenix.base.issues.filter.FilterIssuesRepository;
import com.obmenix.base.login.AuthManagerHelper;
import com.obmenix.base.providers.PlaceProvider;
import com.obmenix.base.repository.ApiV2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseRepositoriesModule_ProvideFilterIssuesRepositoryFactory implements Factory<FilterIssuesRepository> {
  /**
   * Module whose provideFilterIssuesRepository method does the actual construction; it is held for
   * the life of the factory.
   */
  private final BaseRepositoriesModule module;

  private final Provider<SCFServiceV2> scfServiceV2Provider;

  private final Provider<AuthManagerHelper> authManagerHelperProvider;

  private final Provider<ApiV2> apiV2Provider;

  private final Provider<PlaceProvider> placeProvider;

  public BaseRepositoriesModule_ProvideFilterIssuesRepositoryFactory(
      BaseRepositoriesModule module, Provider<SCFServiceV2> scfServiceV2Provider,
      Provider<AuthManagerHelper> authManagerHelperProvider, Provider<ApiV2> apiV2Provider,
      Provider<PlaceProvider> placeProvider) {
    this.module = module;
    this.scfServiceV2Provider = scfServiceV2Provider;
    this.authManagerHelperProvider = authManagerHelperProvider;
    this.apiV2Provider = apiV2Provider;
    this.placeProvider = placeProvider;
  }

  @Override
  public FilterIssuesRepository get() {
    // Java evaluates arguments left to right, so the providers are asked in the order SCF service,
    // auth helper, ApiV2, place provider before the module runs. If one of them throws, the later
    // ones are never asked.
    return provideFilterIssuesRepository(module, scfServiceV2Provider.get(), authManagerHelperProvider.get(), apiV2Provider.get(), placeProvider.get());
  }

  public static BaseRepositoriesModule_ProvideFilterIssuesRepositoryFactory create(
      BaseRepositoriesModule module, Provider<SCFServiceV2> scfServiceV2Provider,
      Provider<AuthManagerHelper> authManagerHelperProvider, Provider<ApiV2> apiV2Provider,
      Provider<PlaceProvider> placeProvider) {
    return new BaseRepositoriesModule_ProvideFilterIssuesRepositoryFactory(module, scfServiceV2Provider, authManagerHelperProvider, apiV2Provider, placeProvider);
  }

  public static FilterIssuesRepository provideFilterIssuesRepository(
      BaseRepositoriesModule instance, SCFServiceV2 scfServiceV2, AuthManagerHelper authManagerHelper,
      ApiV2 apiV2, PlaceProvider placeProvider) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never receive a null repository.
    return Preconditions.checkNotNullFromProvides(instance.provideFilterIssuesRepository(scfServiceV2, authManagerHelper, apiV2, placeProvider));
  }
}
