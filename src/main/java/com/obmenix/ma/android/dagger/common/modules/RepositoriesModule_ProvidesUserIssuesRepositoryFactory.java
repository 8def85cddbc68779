/*
 * Supplies a UserIssuesRepository by resolving an SCFServiceV2 and a Retrofit from their providers
 * and passing them to the module's provider method. It has the same shape as the
 * comments-repository factory, and only the module method called differs, so both repositories
 * receive the same two kinds of dependency.
 */
package com.obmenix.ma.android.dagger.common.modules;

import com.obmenix.base.api.SCFServiceV2;
import com.obmenix.ma.android.data.UserIssuesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RepositoriesModule_ProvidesUserIssuesRepositoryFactory implements Factory<UserIssuesRepository> {
  private final RepositoriesModule module;

  private final Provider<SCFServiceV2> scfServiceV2Provider;

  private final Provider<Retrofit> retrofitProvider;

  public RepositoriesModule_ProvidesUserIssuesRepositoryFactory(RepositoriesModule module,
      Provider<SCFServiceV2> scfServiceV2Provider, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.scfServiceV2Provider = scfServiceV2Provider;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserIssuesRepository get() {
    // Both providers are read on every call, service first, and no repository is held by the
    // factory.
    return providesUserIssuesRepository(module, scfServiceV2Provider.get(), retrofitProvider.get());
  }

  public static RepositoriesModule_ProvidesUserIssuesRepositoryFactory create(
      RepositoriesModule module, Provider<SCFServiceV2> scfServiceV2Provider,
      Provider<Retrofit> retrofitProvider) {
    return new RepositoriesModule_ProvidesUserIssuesRepositoryFactory(module, scfServiceV2Provider, retrofitProvider);
  }

  public static UserIssuesRepository providesUserIssuesRepository(RepositoriesModule instance,
      SCFServiceV2 scfServiceV2, Retrofit retrofit) {
    // The null check throws NullPointerException when the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.providesUserIssuesRepository(scfServiceV2, retrofit));
  }
}
