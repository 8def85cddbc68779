/*
 * A Dagger factory that builds IssueDetailRepositoryImpl from six dependencies, including the
 * Issue it starts from. get asks every provider for a value and passes the results to newInstance,
 * which calls the repository constructor. Each get call therefore constructs a new repository,
 * unless the component wraps this factory in a scoping provider. create and the constructor only
 * store the providers, so nothing is resolved until get runs.
 */
package com.obmenix.ma.android.issues.newDetail;

import com.google.gson.Gson;
import com.obmenix.base.api.SCFServiceV2;
import com.obmenix.base.issues.IssueActionService;
import com.obmenix.base.login.AuthManagerHelper;
import com.obmenix.base.objects.Issue;
import com.obmenix.base.repository.ApiV2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IssueDetailRepositoryImpl_Factory implements Factory<IssueDetailRepositoryImpl> {
  private final Provider<SCFServiceV2> scfProvider;

  private final Provider<ApiV2> apiV2Provider;

  private final Provider<Gson> gsonProvider;

  private final Provider<AuthManagerHelper> authManagerHelperProvider;

  private final Provider<IssueActionService> issueActionServiceProvider;

  /**
   * Supplies the Issue handed to the repository as its initial issue, so the binding graph must be
   * able to provide an Issue.
   */
  private final Provider<Issue> initialProvider;

  public IssueDetailRepositoryImpl_Factory(Provider<SCFServiceV2> scfProvider,
      Provider<ApiV2> apiV2Provider, Provider<Gson> gsonProvider,
      Provider<AuthManagerHelper> authManagerHelperProvider,
      Provider<IssueActionService> issueActionServiceProvider, Provider<Issue> initialProvider) {
    this.scfProvider = scfProvider;
    this.apiV2Provider = apiV2Provider;
    this.gsonProvider = gsonProvider;
    this.authManagerHelperProvider = authManagerHelperProvider;
    this.issueActionServiceProvider = issueActionServiceProvider;
    this.initialProvider = initialProvider;
  }

  @Override
  public IssueDetailRepositoryImpl get() {
    // Providers are resolved in constructor order, and each get call resolves them again.
    return newInstance(scfProvider.get(), apiV2Provider.get(), gsonProvider.get(), authManagerHelperProvider.get(), issueActionServiceProvider.get(), initialProvider.get());
  }

  public static IssueDetailRepositoryImpl_Factory create(Provider<SCFServiceV2> scfProvider,
      Provider<ApiV2> apiV2Provider, Provider<Gson> gsonProvider,
      Provider<AuthManagerHelper> authManagerHelperProvider,
      Provider<IssueActionService> issueActionServiceProvider, Provider<Issue> initialProvider) {
    return new IssueDetailRepositoryImpl_Factory(scfProvider, apiV2Provider, gsonProvider, authManagerHelperProvider, issueActionServiceProvider, initialProvider);
  }

  /**
   * A static path to the constructor that is also used by get, so both kinds of construction pass
   * arguments in the same order.
   */
  public static IssueDetailRepositoryImpl newInstance(SCFServiceV2 scf, ApiV2 apiV2, Gson gson,
      AuthManagerHelper authManagerHelper, IssueActionService issueActionService, Issue initial) {
    return new IssueDetailRepositoryImpl(scf, apiV2, gson, authManagerHelper, issueActionService, initial);
  }
}
