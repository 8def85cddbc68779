/*
 * Dagger factory for UserCommentsPresenter. Each get() resolves the view and the interactor from
 * their providers and calls the constructor through newInstance. A new presenter is therefore
 * built on every get() unless a scope caches it. Each construction registers that presenter as the
 * interactor's callback.
 */
package com.obmenix.ma.android.usercomments.presentation;

import com.obmenix.ma.android.usercomments.domain.UserCommentsInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserCommentsPresenter_Factory implements Factory<UserCommentsPresenter> {
    private final Provider<UserCommentsView> userCommentsViewProvider;

    private final Provider<UserCommentsInteractor> userCommentsInteractorProvider;

    public UserCommentsPresenter_Factory(
            Provider<UserCommentsView> userCommentsViewProvider,
            Provider<UserCommentsInteractor> userCommentsInteractorProvider) {
        this.userCommentsViewProvider = userCommentsViewProvider;
        this.userCommentsInteractorProvider = userCommentsInteractorProvider;
    }

    @Override
    public UserCommentsPresenter get() {
        // Resolves both dependencies at call time rather than at factory creation.
        return newInstance(userCommentsViewProvider.get(), userCommentsInteractorProvider.get());
    }

    public static UserCommentsPresenter_Factory create(
            Provider<UserCommentsView> userCommentsViewProvider,
            Provider<UserCommentsInteractor> userCommentsInteractorProvider) {
        return new UserCommentsPresenter_Factory(userCommentsViewProvider, userCommentsInteractorProvider);
    }

    /**
     * Direct construction path that bypasses the providers.
     */
    public static UserCommentsPresenter newInstance(
            UserCommentsView view, UserCommentsInteractor userCommentsInteractor) {
        return new UserCommentsPresenter(view, userCommentsInteractor);
    }
}
