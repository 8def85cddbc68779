/*
 * Declares a fragment-scoped Dagger subcomponent. It combines the shared fragment module with the
 * user-issues module to fill the injected fields of UserIssuesFrag.
 */
package com.obmenix.ma.android.dagger.myreports;

import com.obmenix.base.dagger.common.scopes.PerFragment;
import com.obmenix.ma.android.dagger.common.modules.FragmentModule;
import com.obmenix.ma.android.userissues.presentation.UserIssuesFrag;

import dagger.Subcomponent;

/**
 * Dagger Subcomponent Interface
 */
@PerFragment
@Subcomponent(
    modules = {
        FragmentModule.class,
        UserIssuesFragmentModule.class
    }
)
public interface UserIssuesFragmentComponent {
    void inject(UserIssuesFrag fragment);
}
