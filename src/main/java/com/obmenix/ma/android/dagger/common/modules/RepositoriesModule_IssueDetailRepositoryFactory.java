/*
 * Supplies IssueDetailRepository instances to Dagger by implementing Factory. Its get() resolves
 * five dependencies from their providers and passes them, with the stored RepositoriesModule, to
 * the module's issueDetailRepository method. The constructor and the static create method only
 * keep references, so nothing is resolved until get() runs. The static issueDetailRepository
 * helper holds the module call and its null check, so code that already has the five dependencies
 * can use it without building a factory.
 */
package com.obmenix.ma.android.dagger.common.modules;

import com.google.gson.Gson;
import com.obmenix.base.api.SCFServiceV2;
import com.obmenix.base.issues.IssueActionService;
import com.obmenix.base.login.AuthManagerHelper;
import com.obmenix.base.repository.ApiV2;
import com.obmenix.ma.android.issues.newDetail.IssueDetailRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoriesModule_IssueDetailRepositoryFactory implements Factory<IssueDetailRepository> {
  /**
   * Module instance whose issueDetailRepository method builds the result; get() passes it
   * unchanged to the static helper.
   */
  private final RepositoriesModule module;

  private final Provider<SCFServiceV2> scfProvider;

  private final Provider<ApiV2> apiV2Provider;

  private final Provider<Gson> gsonProvider;

  private final Provider<IssueActionService> issueActionServiceRepositoryProvider;

  private final Provider<AuthManagerHelper> authManagerHelperProvider;

  public RepositoriesModule_IssueDetailRepositoryFactory(RepositoriesModule module,
      Provider<SCFServiceV2> scfProvider, Provider<ApiV2> apiV2Provider,
      Provider<Gson> gsonProvider, Provider<IssueActionService> issueActionServiceRepositoryProvider,
      Provider<AuthManagerHelper> authManagerHelperProvider) {
    this.module = module;
    this.scfProvider = scfProvider;
    this.apiV2Provider = apiV2Provider;
    this.gsonProvider = gsonProvider;
    this.issueActionServiceRepositoryProvider = issueActionServiceRepositoryProvider;
    this.authManagerHelperProvider = authManagerHelperProvider;
  }

  @Override
  public IssueDetailRepository get() {
    // Each call asks every provider anew, left to right in parameter order, and invokes the module
    // method again, because this factory keeps no result between calls.
    return issueDetailRepository(module, scfProvider.get(), apiV2Provider.get(), gsonProvider.get(), issueActionServiceRepositoryProvider.get(), authManagerHelperProvider.get());
  }

  public static RepositoriesModule_IssueDetailRepositoryFactory create(RepositoriesModule module,
      Provider<SCFServiceV2> scfProvider, Provider<ApiV2> apiV2Provider,
      Provider<Gson> gsonProvider, Provider<IssueActionService> issueActionServiceRepositoryProvider,
      Provider<AuthManagerHelper> authManagerHelperProvider) {
    return new RepositoriesModule_IssueDetailRepositoryFactory(module, scfProvider, apiV2Provider, gsonProvider, issueActionServiceRepositoryProvider, authManagerHelperProvider);
  }

  public static IssueDetailRepository issueDetailRepository(RepositoriesModule instance,
      SCFServiceV2 scfProvider, ApiV2 apiV2Provider, Gson gsonProvider,
      IssueActionService issueActionServiceRepositoryProvider,
      AuthManagerHelper authManagerHelperProvider) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null repository is never handed on to an injection site.
    return Preconditions.checkNotNullFromProvides(instance.issueDetailRepository(scfProvider, apiV2Provider, gsonProvider, issueActionServiceRepositoryProvider, authManagerHelperProvider));
  }
}
