/*
 * Creates presenters by calling the no-argument constructor and then injecting an interactor
 * through the setter. As a result, each presenter from get() is already registered as its
 * interactor's callback when it is returned.
 */
package com.obmenix.ma.android.userissues.presentation;

import com.obmenix.ma.android.userissues.domain.UserIssuesInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserIssuesPresenter_Factory implements Factory<UserIssuesPresenter> {
  private final Provider<UserIssuesInteractor> interactorProvider;

  public UserIssuesPresenter_Factory(Provider<UserIssuesInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public UserIssuesPresenter get() {
    UserIssuesPresenter instance = newInstance();
    UserIssuesPresenter_MembersInjector.injectSetUserIssuesInteractor(
        instance, interactorProvider.get());
    return instance;
  }

  public static UserIssuesPresenter_Factory create(
      Provider<UserIssuesInteractor> interactorProvider) {
    return new UserIssuesPresenter_Factory(interactorProvider);
  }

  /**
   * Returns a presenter without an interactor; it stays unusable until the interactor is injected.
   */
  public static UserIssuesPresenter newInstance() {
    return new UserIssuesPresenter();
  }
}
