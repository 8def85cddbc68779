/*
 * Builds IssueActionServiceImpl for Dagger from three providers: the SCF service, the v2 API and
 * Gson. The get method resolves each provider and passes the values, in constructor order, to
 * newInstance, which calls the constructor. The static create method is an alternative to the
 * constructor for obtaining the factory.
 */
package com.obmenix.base.issues;

import com.google.gson.Gson;
import com.obmenix.base.api.SCFServiceV2;
import com.obmenix.base.repository.ApiV2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IssueActionServiceImpl_Factory implements Factory<IssueActionServiceImpl> {
  private final Provider<SCFServiceV2> scfProvider;

  private final Provider<ApiV2> apiV2Provider;

  private final Provider<Gson> gsonProvider;

  public IssueActionServiceImpl_Factory(
      Provider<SCFServiceV2> scfProvider,
      Provider<ApiV2> apiV2Provider,
      Provider<Gson> gsonProvider) {
    this.scfProvider = scfProvider;
    this.apiV2Provider = apiV2Provider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public IssueActionServiceImpl get() {
    // Every call yields a new service object, and nothing is cached here.
    return newInstance(scfProvider.get(), apiV2Provider.get(), gsonProvider.get());
  }

  public static IssueActionServiceImpl_Factory create(Provider<SCFServiceV2> scfProvider,
      Provider<ApiV2> apiV2Provider, Provider<Gson> gsonProvider) {
    return new IssueActionServiceImpl_Factory(scfProvider, apiV2Provider, gsonProvider);
  }

  public static IssueActionServiceImpl newInstance(SCFServiceV2 scf, ApiV2 apiV2, Gson gson) {
    return new IssueActionServiceImpl(scf, apiV2, gson);
  }
}
