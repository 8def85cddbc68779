/*
 * Builds FilterIssuesRepositoryImpl for Dagger from SCFServiceV2, AuthManagerHelper, ApiV2 and
 * PlaceProvider. get() resolves the four providers and calls newInstance, which invokes the
 * constructor directly. There is no module and no null check, since a constructor cannot return
 * null. Each get() yields a new repository instance.
 */
package com.obmenix.base.issues.filter;

import com.obmenix.base.api.SCFServiceV2;
import com.obmenix.base.login.AuthManagerHelper;
import com.obmenix.base.providers.PlaceProvider;
import com.obmenix.base.repository.ApiV2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilterIssuesRepositoryImpl_Factory implements Factory<FilterIssuesRepositoryImpl> {
  private final Provider<SCFServiceV2> scfProvider;

  private final Provider<AuthManagerHelper> authManagerHelperProvider;

  private final Provider<ApiV2> apiV2Provider;

  private final Provider<PlaceProvider> placeProvider;

  public FilterIssuesRepositoryImpl_Factory(Provider<SCFServiceV2> scfProvider,
      Provider<AuthManagerHelper> authManagerHelperProvider, Provider<ApiV2> apiV2Provider,
      Provider<PlaceProvider> placeProvider) {
    this.scfProvider = scfProvider;
    this.authManagerHelperProvider = authManagerHelperProvider;
    this.apiV2Provider = apiV2Provider;
    this.placeProvider = placeProvider;
  }

  @Override
  public FilterIssuesRepositoryImpl get() {
    // Arguments are resolved left to right in the order the constructor expects: service, auth
    // helper, ApiV2, then place provider.
    return newInstance(scfProvider.get(), authManagerHelperProvider.get(), apiV2Provider.get(), placeProvider.get());
  }

  public static FilterIssuesRepositoryImpl_Factory create(Provider<SCFServiceV2> scfProvider,
      Provider<AuthManagerHelper> authManagerHelperProvider, Provider<ApiV2> apiV2Provider,
      Provider<PlaceProvider> placeProvider) {
    return new FilterIssuesRepositoryImpl_Factory(scfProvider, authManagerHelperProvider, apiV2Provider, placeProvider);
  }

  /**
   * Static so code holding plain values can construct the repository without providers; it adds
   * nothing beyond calling the constructor.
   */
  public static FilterIssuesRepositoryImpl newInstance(SCFServiceV2 scf,
      AuthManagerHelper authManagerHelper, ApiV2 apiV2, PlaceProvider placeProvider) {
    return new FilterIssuesRepositoryImpl(scf, authManagerHelper, apiV2, placeProvider);
  }
}
