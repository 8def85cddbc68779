/*
 * Fragment-scoped Dagger subcomponent that fills the injected members of UserCommentsFragment from
 * FragmentModule and UserCommentsFragmentModule.
 */
package com.obmenix.ma.android.dagger.usercomments;

import com.obmenix.base.dagger.common.scopes.PerFragment;
import com.obmenix.ma.android.dagger.common.modules.FragmentModule;
import com.obmenix.ma.android.usercomments.presentation.UserCommentsFragment;

import dagger.Subcomponent;

@PerFragment
@Subcomponent(modules = {FragmentModule.class, UserCommentsFragmentModule.class})
public interface UserCommentsFragmentComponent {
    // Fills the fragment's injected fields, so it must run before the fragment reads them.
    void inject(UserCommentsFragment myCommentsFragment);
}
