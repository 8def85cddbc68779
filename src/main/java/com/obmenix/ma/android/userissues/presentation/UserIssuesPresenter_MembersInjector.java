/*
 * Injects an interactor into an existing presenter by calling setUserIssuesInteractor, so the
 * presenter is also registered as that interactor's callback.
 */
package com.obmenix.ma.android.userissues.presentation;

import com.obmenix.ma.android.userissues.domain.UserIssuesInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserIssuesPresenter_MembersInjector
    implements MembersInjector<UserIssuesPresenter> {
  private final Provider<UserIssuesInteractor> interactorProvider;

  public UserIssuesPresenter_MembersInjector(
      Provider<UserIssuesInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  public static MembersInjector<UserIssuesPresenter> create(
      Provider<UserIssuesInteractor> interactorProvider) {
    return new UserIssuesPresenter_MembersInjector(interactorProvider);
  }

  @Override
  public void injectMembers(UserIssuesPresenter instance) {
    injectSetUserIssuesInteractor(instance, interactorProvider.get());
  }

  /**
   * Shared with UserIssuesPresenter_Factory.get, so both paths go through the same setter.
   */
  public static void injectSetUserIssuesInteractor(
      UserIssuesPresenter instance, UserIssuesInteractor userIssuesInteractor) {
    instance.setUserIssuesInteractor(userIssuesInteractor);
  }
}
