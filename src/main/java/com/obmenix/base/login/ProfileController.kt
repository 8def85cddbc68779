/*
 * Holds the signed-in user and membership, each with set, clear and nullable get operations.
 */
package com.obmenix.base.login

import com.obmenix.base.objects.Membership
import com.obmenix.base.objects.User

interface ProfileController {
    fun clearUser()
    fun setUser(user: User?)
    fun getUserIfAvail(): User?
    fun clearMembership()
    fun setMembership(membership: Membership?)
    fun getMembershipIfAvail(): Membership?
}
