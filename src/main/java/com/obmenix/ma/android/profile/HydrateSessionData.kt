/*
 * Presenter action that carries the current membership and user, either of which may be null.
 */
package com.obmenix.ma.android.profile

import com.obmenix.base.objects.Membership
import com.obmenix.base.objects.User
import com.obmenix.ma.android.actions.PresenterAction

data class HydrateSessionData(
    val currentMembership: Membership?,
    val user: User?
) : PresenterAction()
