/*
 * Declares the activity-scoped Dagger subcomponent that uses MembershipActivityModule to fill the
 * fields of a MembershipActivity.
 */
package com.obmenix.base.membership.dagger;

import com.obmenix.base.dagger.common.scopes.PerActivity;
import com.obmenix.base.membership.MembershipActivity;

import dagger.Subcomponent;

@PerActivity
@Subcomponent(modules = MembershipActivityModule.class)
public interface MembershipActivityComponent {

    void inject(MembershipActivity membershipActivity);
}
