/*
 * Binds the UserIssuesInteractor interface to UserIssuesInteractorImpl, which is built from the
 * repository and auth helper that the graph supplies.
 */
package com.obmenix.ma.android.dagger.myreports;

import com.obmenix.base.dagger.common.scopes.PerFragment;
import com.obmenix.base.login.AuthManagerHelper;
import com.obmenix.ma.android.data.UserIssuesRepository;
import com.obmenix.ma.android.userissues.domain.UserIssuesInteractor;
import com.obmenix.ma.android.userissues.domain.UserIssuesInteractorImpl;

import dagger.Module;
import dagger.Provides;

@Module
public class UserIssuesFragmentModule {
    /**
     * The PerFragment scope reuses one interactor for the life of the subcomponent that installs
     * this module, rather than building one per injection.
     */
    @PerFragment
    @Provides
    UserIssuesInteractor providesUserIssuesInteractor(UserIssuesRepository repository, AuthManagerHelper authManagerHelper) {
        return new UserIssuesInteractorImpl(repository, authManagerHelper);
    }
}
