/*
 * Dagger factory that builds a UserCommentsPresenter from the interactor provider and the module
 * holding the view. Each get() asks the interactor provider for an instance and passes it to the
 * module's provides method through a static helper that rejects null; the constructor and create()
 * only store references.
 */
package com.obmenix.ma.android.dagger.usercomments;

import com.obmenix.ma.android.usercomments.domain.UserCommentsInteractor;
import com.obmenix.ma.android.usercomments.presentation.UserCommentsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserCommentsFragmentModule_ProvideUserCommentsPresenterFactory implements Factory<UserCommentsPresenter> {
  private final UserCommentsFragmentModule module;

  private final Provider<UserCommentsInteractor> userCommentsInteractorProvider;

  public UserCommentsFragmentModule_ProvideUserCommentsPresenterFactory(
      UserCommentsFragmentModule module,
      Provider<UserCommentsInteractor> userCommentsInteractorProvider) {
    this.module = module;
    this.userCommentsInteractorProvider = userCommentsInteractorProvider;
  }

  @Override
  public UserCommentsPresenter get() {
    // The interactor is resolved at this point, not when the factory is created.
    return provideUserCommentsPresenter(module, userCommentsInteractorProvider.get());
  }

  public static UserCommentsFragmentModule_ProvideUserCommentsPresenterFactory create(
      UserCommentsFragmentModule module,
      Provider<UserCommentsInteractor> userCommentsInteractorProvider) {
    return new UserCommentsFragmentModule_ProvideUserCommentsPresenterFactory(module, userCommentsInteractorProvider);
  }

  public static UserCommentsPresenter provideUserCommentsPresenter(
      UserCommentsFragmentModule instance, UserCommentsInteractor userCommentsInteractor) {
    // A null presenter from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideUserCommentsPresenter(userCommentsInteractor));
  }
}
