/*
 * Supplies a UserCommentsRepository by resolving an SCFServiceV2 and a Retrofit from their
 * providers and passing them to the module's provider method. The static helper holds the single
 * call into the module, so get() and any caller that already has both dependencies reach the same
 * null-checked result.
 */
package com.obmenix.ma.android.dagger.common.modules;

import com.obmenix.base.api.SCFServiceV2;
import com.obmenix.ma.android.data.UserCommentsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RepositoriesModule_ProvidesUserCommentsRepositoryFactory implements Factory<UserCommentsRepository> {
  private final RepositoriesModule module;

  private final Provider<SCFServiceV2> scfServiceV2Provider;

  private final Provider<Retrofit> retrofitProvider;

  public RepositoriesModule_ProvidesUserCommentsRepositoryFactory(RepositoriesModule module,
      Provider<SCFServiceV2> scfServiceV2Provider, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.scfServiceV2Provider = scfServiceV2Provider;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserCommentsRepository get() {
    // The service is resolved before Retrofit, matching the parameter order of the static helper.
    // Nothing is cached between calls.
    return providesUserCommentsRepository(module, scfServiceV2Provider.get(), retrofitProvider.get());
  }

  public static RepositoriesModule_ProvidesUserCommentsRepositoryFactory create(
      RepositoriesModule module, Provider<SCFServiceV2> scfServiceV2Provider,
      Provider<Retrofit> retrofitProvider) {
    return new RepositoriesModule_ProvidesUserCommentsRepositoryFactory(module, scfServiceV2Provider, retrofitProvider);
  }

  public static UserCommentsRepository providesUserCommentsRepository(RepositoriesModule instance,
      SCFServiceV2 scfServiceV2, Retrofit retrofit) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesUserCommentsRepository(scfServiceV2, retrofit));
  }
}
