/*
 * Builds UserIssuesInteractorImpl objects from two providers. Each get() call takes a repository
 * and an auth helper from the providers and passes them to newInstance, which calls the
 * constructor. create wraps the providers in a new factory.
 */
package com.obmenix.ma.android.userissues.domain;

import com.obmenix.base.login.AuthManagerHelper;
import com.obmenix.ma.android.data.UserIssuesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserIssuesInteractorImpl_Factory implements Factory<UserIssuesInteractorImpl> {
  private final Provider<UserIssuesRepository> userIssuesRepositoryProvider;

  private final Provider<AuthManagerHelper> authManagerProvider;

  public UserIssuesInteractorImpl_Factory(
      Provider<UserIssuesRepository> userIssuesRepositoryProvider,
      Provider<AuthManagerHelper> authManagerProvider) {
    this.userIssuesRepositoryProvider = userIssuesRepositoryProvider;
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public UserIssuesInteractorImpl get() {
    // Arguments go in constructor order: repository first, auth helper second.
    return newInstance(userIssuesRepositoryProvider.get(), authManagerProvider.get());
  }

  public static UserIssuesInteractorImpl_Factory create(
      Provider<UserIssuesRepository> userIssuesRepositoryProvider,
      Provider<AuthManagerHelper> authManagerProvider) {
    return new UserIssuesInteractorImpl_Factory(userIssuesRepositoryProvider, authManagerProvider);
  }

  /**
   * Builds an instance from dependencies the caller already has, without going through the
   * providers.
   */
  public static UserIssuesInteractorImpl newInstance(
      UserIssuesRepository usersRepository, AuthManagerHelper authManager) {
    return new UserIssuesInteractorImpl(usersRepository, authManager);
  }
}
