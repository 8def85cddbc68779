/*
 * Declares how to get a MembershipActivityComponent for a given MembershipActivity.
 */
package com.obmenix.base.membership.dagger

import com.obmenix.base.membership.MembershipActivity

interface MembershipActivityProviderComponent  {
    fun provideMembershipActivityComponent(activity: MembershipActivity) :
            MembershipActivityComponent
}
