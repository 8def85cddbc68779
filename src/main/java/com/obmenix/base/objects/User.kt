/*
 * Holds a user's profile, counters, permission flags, avatar URLs, memberships and links. It is
 * filled either by Gson from JSON, using the SerializedName keys, or rebuilt from a Parcel.
 * writeToParcel and the Parcel constructor must handle fields in the same order; the maps go
 * through ParcelUtil, and the memberships and links travel as JSON strings. Derived getters read
 * the avatar and permission maps by fixed keys and build the account-management URL from the
 * links.
 */
package com.obmenix.base.objects

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.collection.ArrayMap
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.obmenix.base.util.ParcelUtil
import java.util.Objects

/**
 * data structure to hold user info (name, email, SCF points, etc...)
 */
class User : Parcelable {
    /**
     * Has no SerializedName, so Gson maps it from a JSON key named id.
     */
    var id: Int = 0
    @SerializedName("name")
    var name: String? = null
    @SerializedName("email")
    var email: String? = null
    /**
     * Private setters mean these counters are only filled by Gson, which writes fields directly,
     * or by the Parcel constructor.
     */
    @SerializedName("civic_points")
    var civicPoints: Int = 0
        private set
    @SerializedName("witty_title")
    var wittyTitle: String? = null
        private set
    /**
     * Keyed by image variant; the avatar getters read the full and square_100x100 keys and return
     * null when a key is absent.
     */
    var avatar: Map<String, String> = ArrayMap()
    /**
     * Permission flags by name, read through canAcknowledge, where a missing key counts as false.
     */
    private var permissions: Map<String, Boolean> = ArrayMap()
    @SerializedName("voted_issue_count")
    var votedIssueCount: Int = 0
        private set

    @SerializedName("reported_issue_count")
    var reportedIssueCount: Int = 0
        private set

    @SerializedName("comments_count")
    var commentsCount: Int = 0
        private set

    @SerializedName("closed_issue_count")
    var closedIssueCount: Int = 0
        private set

    @SerializedName("following_issue_count")
    var followingIssueCount: Int = 0
        private set

    @SerializedName("memberships")
    var memberships = arrayOf<Membership>()

    @SerializedName("links")
    var userLinks = UserLinks()

    /**
     * Builds a user with no server data: the one avatar URL is stored under both the full and
     * square_100x100 keys, so both avatar getters return it.
     */
    constructor(name: String?, email: String?, avatarUrl: String) {
        this.name = name
        this.email = email
        val avatarMap = ArrayMap<String, String>()
        avatarMap.put("full", avatarUrl)
        avatarMap.put("square_100x100", avatarUrl)
        avatar = avatarMap
    }

    constructor() : super() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side shifts
     * every later value.
     */
    constructor(`in`: Parcel) {
        this.id = `in`.readInt()
        this.name = `in`.readString()
        this.email = `in`.readString()
        this.civicPoints = `in`.readInt()
        this.wittyTitle = `in`.readString()
        this.votedIssueCount= `in`.readInt()
        this.reportedIssueCount = `in`.readInt()
        this.commentsCount = `in`.readInt()
        this.closedIssueCount = `in`.readInt()
        this.followingIssueCount = `in`.readInt()
        this.permissions = ParcelUtil.readBooleanMap(`in`)
        this.avatar = ParcelUtil.readStringMap(`in`)
        // When Gson yields null, for example for a null string, an empty array or a fresh
        // UserLinks is used instead, so neither field ends up null.
        this.memberships = Gson().fromJson(`in`.readString(), Array<Membership>::class.java) ?: arrayOf()
        this.userLinks = Gson().fromJson(`in`.readString(), UserLinks::class.java) ?: UserLinks()
    }

    /**
     * A null argument resets the permissions to an empty map, so canAcknowledge then returns
     * false.
     */
    fun setPermissions(permissions: Map<String,Boolean>?) {
        this.permissions = permissions ?: ArrayMap()
    }

    val canAcknowledge: Boolean
        get() = permissions[CAN_ACKNOWLEDGE] ?: false

    fun getAvatarFullImageUrl(): String? {
        return avatar["full"]
    }

    val avatarSquareImageUrl: String?
        get() = avatar["square_100x100"]

    val hasMemberships: Boolean
        get() = memberships.isNotEmpty()

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(email)
        parcel.writeInt(civicPoints)
        parcel.writeString(wittyTitle)
        parcel.writeInt(votedIssueCount)
        parcel.writeInt(reportedIssueCount)
        parcel.writeInt(commentsCount)
        parcel.writeInt(closedIssueCount)
        parcel.writeInt(followingIssueCount)
        ParcelUtil.writeBooleanMap(parcel, this.permissions)
        ParcelUtil.writeStringMap(parcel, this.avatar)
        parcel.writeString(Gson().toJson(this.memberships))
        parcel.writeString(Gson().toJson(this.userLinks))
    }

    /**
     * Returns the edit-profile link with variant=native appended, so .../profile becomes
     * .../profile?variant=native; a null or blank link yields an empty string.
     */
    fun getManageAccountUrl(): String {
        return userLinks.editProfileUrl?.takeIf { it.isNotBlank() }?.let {
            Uri.parse(userLinks.editProfileUrl)
                    .buildUpon()
                    .appendQueryParameter(EDIT_PROFILE_PARAM_KEY, EDIT_PROFILE_PARAM)
                    .build()
                    .toString()
        } ?: ""
    }

    override fun describeContents(): Int { return 0 }

    /**
     * Compares ids, counters, text fields, permissions and avatar, but not memberships or
     * userLinks; hashCode hashes the same set, so equal users hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val user = other as User

        return id == user.id &&
                civicPoints == user.civicPoints &&
                votedIssueCount == user.votedIssueCount &&
                reportedIssueCount == user.reportedIssueCount &&
                commentsCount == user.commentsCount &&
                closedIssueCount == user.closedIssueCount &&
                followingIssueCount == user.followingIssueCount &&
                name == user.name &&
                email == user.email &&
                wittyTitle == user.wittyTitle &&
                permissions == user.permissions &&
                avatar == user.avatar
    }

    override fun hashCode(): Int {
        return Objects.hash(
                id, name, email, civicPoints, wittyTitle, votedIssueCount, reportedIssueCount,
                commentsCount, closedIssueCount, followingIssueCount, permissions, avatar)
    }

    companion object {
        val CAN_ACKNOWLEDGE = "can_acknowledge"
        const val EDIT_PROFILE_PARAM_KEY = "variant"
        const val EDIT_PROFILE_PARAM = "native"

        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable mechanism looks
         * up by that name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<User> = object : Parcelable.Creator<User> {
            override fun createFromParcel(`in`: Parcel): User {
                return User(`in`)
            }

            override fun newArray(size: Int): Array<User?> {
                return arrayOfNulls(size)
            }
        }
    }
}
