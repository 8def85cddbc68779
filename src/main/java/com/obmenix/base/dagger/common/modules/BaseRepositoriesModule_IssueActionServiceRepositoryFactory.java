/*
 * Supplies IssueActionService by resolving SCFServiceV2, ApiV2 and Gson from their providers and
 * handing them to BaseRepositoriesModule.issueActionServiceRepository. The feed repository factory
 * takes an IssueActionService provider, so this binding is one of the feed's inputs. The static
 * method lets a caller build the service from a module and the three values without any providers.
 */
package com.obmenix.base.dagger.common.modules;

import com.google.gson.Gson;
import com.obmenix.base.api.SCFServiceV2;
import com.obmenix.base.issues.IssueActionService;
import com.obmenix.base.repository.ApiV2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class BaseRepositoriesModule_IssueActionServiceRepositoryFactory implements Factory<IssueActionService> {
  private final BaseRepositoriesModule module;

  private final Provider<SCFServiceV2> scfProvider;

  private final Provider<ApiV2> apiV2Provider;

  private final Provider<Gson> gsonProvider;

  public BaseRepositoriesModule_IssueActionServiceRepositoryFactory(BaseRepositoriesModule module,
      Provider<SCFServiceV2> scfProvider, Provider<ApiV2> apiV2Provider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.scfProvider = scfProvider;
    this.apiV2Provider = apiV2Provider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public IssueActionService get() {
    // Each get re-resolves all three providers and calls the module again; the factory keeps no
    // instance between calls.
    return issueActionServiceRepository(module, scfProvider.get(), apiV2Provider.get(), gsonProvider.get());
  }

  public static BaseRepositoriesModule_IssueActionServiceRepositoryFactory create(
      BaseRepositoriesModule module, Provider<SCFServiceV2> scfProvider,
      Provider<ApiV2> apiV2Provider, Provider<Gson> gsonProvider) {
    return new BaseRepositoriesModule_IssueActionServiceRepositoryFactory(module, scfProvider, apiV2Provider, gsonProvider);
  }

  public static IssueActionService issueActionServiceRepository(BaseRepositoriesModule instance,
      SCFServiceV2 scf, ApiV2 apiV2, Gson gson) {
    // A null from the module method raises an exception instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.issueActionServiceRepository(scf, apiV2, gson));
  }
}
