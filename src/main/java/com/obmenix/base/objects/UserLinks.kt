/*
 * Holds the user's links from JSON, here only the edit-profile URL.
 */
package com.obmenix.base.objects

import com.google.gson.annotations.SerializedName

class UserLinks {
    @SerializedName("edit_profile_url") var editProfileUrl: String? = null
}
