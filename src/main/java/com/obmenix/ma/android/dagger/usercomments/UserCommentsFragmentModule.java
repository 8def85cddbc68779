/*
 * Supplies the user comments interactor and presenter to the fragment subcomponent, wiring the
 * presenter to the view passed in at construction. The interactor is built from the repository and
 * auth helper taken from the graph, then handed to the presenter provider, so within one component
 * a single scoped interactor backs a single scoped presenter.
 */
package com.obmenix.ma.android.dagger.usercomments;

import com.obmenix.base.dagger.common.scopes.PerFragment;
import com.obmenix.base.login.AuthManagerHelper;
import com.obmenix.ma.android.data.UserCommentsRepository;
import com.obmenix.ma.android.usercomments.domain.UserCommentsInteractor;
import com.obmenix.ma.android.usercomments.domain.UserCommentsInteractorImpl;
import com.obmenix.ma.android.usercomments.presentation.UserCommentsPresenter;
import com.obmenix.ma.android.usercomments.presentation.UserCommentsView;

import dagger.Module;
import dagger.Provides;

@Module
public class UserCommentsFragmentModule {
    /**
     * Captured once; every presenter built by this module instance talks to this view.
     */
    private final UserCommentsView userCommentsView;

    public UserCommentsFragmentModule(UserCommentsView userCommentsView) {
        this.userCommentsView = userCommentsView;
    }

    @PerFragment
    @Provides
    UserCommentsInteractor provideUserCommentsInteractor(UserCommentsRepository userCommentsRepository, AuthManagerHelper authManagerHelper) {
        return new UserCommentsInteractorImpl(userCommentsRepository, authManagerHelper);
    }

    @PerFragment
    @Provides
    UserCommentsPresenter provideUserCommentsPresenter(UserCommentsInteractor interactor) {
        return new UserCommentsPresenter(userCommentsView, interactor);
    }
}
