/*
 * Supplies ApplicationConfigRepository to Dagger. get() pulls an SCFService, a Retrofit and an
 * Android Context from their providers and hands them, with the stored RepositoriesModule, to
 * provideApplicationConfigRepository. Building the factory through create or the constructor only
 * keeps references, so no dependency is created before get() runs.
 */
package com.obmenix.ma.android.dagger.common.modules;

import android.content.Context;

import com.obmenix.base.api.SCFService;
import com.obmenix.ma.android.data.appconfig.ApplicationConfigRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RepositoriesModule_ProvideApplicationConfigRepositoryFactory implements Factory<ApplicationConfigRepository> {
  private final RepositoriesModule module;

  private final Provider<SCFService> scfServiceProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Context> contextProvider;

  public RepositoriesModule_ProvideApplicationConfigRepositoryFactory(RepositoriesModule module,
      Provider<SCFService> scfServiceProvider, Provider<Retrofit> retrofitProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.scfServiceProvider = scfServiceProvider;
    this.retrofitProvider = retrofitProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ApplicationConfigRepository get() {
    // Java evaluates the arguments in order, so the SCFService provider runs first, then Retrofit,
    // then Context. A failure in any of them stops the call before the module method runs.
    return provideApplicationConfigRepository(module, scfServiceProvider.get(), retrofitProvider.get(), contextProvider.get());
  }

  public static RepositoriesModule_ProvideApplicationConfigRepositoryFactory create(
      RepositoriesModule module, Provider<SCFService> scfServiceProvider,
      Provider<Retrofit> retrofitProvider, Provider<Context> contextProvider) {
    return new RepositoriesModule_ProvideApplicationConfigRepositoryFactory(module, scfServiceProvider, retrofitProvider, contextProvider);
  }

  public static ApplicationConfigRepository provideApplicationConfigRepository(
      RepositoriesModule instance, SCFService scfServiceProvider, Retrofit retrofitProvider,
      Context contextProvider) {
    // A null return from the module method is turned into a NullPointerException here instead of
    // being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideApplicationConfigRepository(scfServiceProvider, retrofitProvider, contextProvider));
  }
}
