/*
 * Caches the user and the membership in memory and persists each as JSON in shared preferences.
 * The getters load from storage only when the in-memory field is null.
 */
package com.obmenix.base.login

import android.content.SharedPreferences
import com.google.gson.Gson
import com.obmenix.base.dagger.common.scopes.PerApplication
import com.obmenix.base.objects.Membership
import com.obmenix.base.objects.User
import com.obmenix.base.util.PrefsUtil

@PerApplication
class UserProfileController(

        private val sharedPreferences : SharedPreferences

) : ProfileController {

    private var mUser: User? = null
    private var membership: Membership? = null

    override fun clearUser() {
        mUser = null
        PrefsUtil.putString("user_profile_json", null, sharedPreferences)
    }

    override fun setUser(user: User?) {
        mUser = user
        // Gson turns a null user into the JSON text null, which reads back as null.
        PrefsUtil.putString("user_profile_json", Gson().toJson(user), sharedPreferences)
    }

    /**
     * While nothing is cached, this re-reads and parses the stored JSON on each call; with no
     * stored value Gson returns null and the field stays empty.
     */
    override fun getUserIfAvail(): User? {
        if (mUser == null) {
            val userProfile = PrefsUtil.getString("user_profile_json", null, sharedPreferences)
            mUser = Gson().fromJson(userProfile, User::class.java)
        }
        return mUser
    }


    override fun clearMembership() {
        membership = null
        PrefsUtil.putString("membership_profile_json", null, sharedPreferences)
    }

    override fun setMembership(newMembership: Membership?) {
        membership = null
        PrefsUtil.putString("membership_profile_json", Gson().toJson(newMembership), sharedPreferences)
    }

    /**
     * Loads the same way as getUserIfAvail, from its own key.
     */
    override fun getMembershipIfAvail(): Membership? {
        if (membership == null) {
            val membershipProfile = PrefsUtil.getString("membership_profile_json", null, sharedPreferences)
            membership = Gson().fromJson(membershipProfile, Membership::class.java)
        }
        return membership
    }
}
