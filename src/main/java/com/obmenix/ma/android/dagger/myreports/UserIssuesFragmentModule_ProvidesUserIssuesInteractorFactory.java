/*
 * Builds a UserIssuesInteractor on demand. get() pulls the repository and auth helper from their
 * providers, hands them to the module's provides method, and null-checks the result before
 * returning it.
 */
package com.obmenix.ma.android.dagger.myreports;

import com.obmenix.base.login.AuthManagerHelper;
import com.obmenix.ma.android.data.UserIssuesRepository;
import com.obmenix.ma.android.userissues.domain.UserIssuesInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserIssuesFragmentModule_ProvidesUserIssuesInteractorFactory implements Factory<UserIssuesInteractor> {
  /**
   * This module instance does the actual construction. It must be non-null, because the static
   * helper calls a method on it.
   */
  private final UserIssuesFragmentModule module;

  private final Provider<UserIssuesRepository> repositoryProvider;

  private final Provider<AuthManagerHelper> authManagerProvider;

  public UserIssuesFragmentModule_ProvidesUserIssuesInteractorFactory(
      UserIssuesFragmentModule module,
      Provider<UserIssuesRepository> repositoryProvider,
      Provider<AuthManagerHelper> authManagerProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public UserIssuesInteractor get() {
    // The providers are read at call time, not in the constructor, so each get() receives whatever
    // instances their bindings supply at that moment.
    return providesUserIssuesInteractor(module, repositoryProvider.get(), authManagerProvider.get());
  }

  public static UserIssuesFragmentModule_ProvidesUserIssuesInteractorFactory create(
      UserIssuesFragmentModule module,
      Provider<UserIssuesRepository> repositoryProvider,
      Provider<AuthManagerHelper> authManagerProvider) {
    return new UserIssuesFragmentModule_ProvidesUserIssuesInteractorFactory(module, repositoryProvider, authManagerProvider);
  }

  public static UserIssuesInteractor providesUserIssuesInteractor(
      UserIssuesFragmentModule instance, UserIssuesRepository repository,
      AuthManagerHelper authManager) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null interactor never reaches the fragment.
    return Preconditions.checkNotNullFromProvides(instance.providesUserIssuesInteractor(repository, authManager));
  }
}
