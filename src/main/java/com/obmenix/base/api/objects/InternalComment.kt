/*
 * A CommentV2 that marks itself internal on construction and can travel in a Parcel. Fields are
 * written and read in one fixed order, with media passing as a Bundle through CollectionUtil, so a
 * field change must be mirrored in both methods.
 */
package com.obmenix.base.api.objects

import android.os.Parcel
import android.os.Parcelable

import com.obmenix.base.objects.CommentV2
import com.obmenix.base.objects.User
import com.obmenix.base.util.CollectionUtil

open class InternalComment : CommentV2, Parcelable {
    constructor() {
        isInternal = true
    }

    /**
     * Chains to the no-arg constructor, then the parcelled flag overwrites its default true.
     */
    constructor(`in`: Parcel) : this() {
        comment = `in`.readString()
        createdAt = `in`.readString()
        updatedAt = `in`.readString()
        flagUrl = `in`.readString()
        issueUrl = `in`.readString()
        commenter = `in`.readParcelable(User::class.java.classLoader)
        media = CollectionUtil.fromBundle(`in`.readBundle())
        isInternal = `in`.readByte().toInt() != 0
        id = `in`.readInt()
        body = `in`.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(comment)
        dest.writeString(createdAt)
        dest.writeString(updatedAt)
        dest.writeString(flagUrl)
        dest.writeString(issueUrl)
        dest.writeParcelable(commenter, flags)
        dest.writeBundle(CollectionUtil.toBundle(media))
        // The boolean goes as one byte and is read back as true when nonzero.
        dest.writeByte(if (isInternal) 1.toByte() else 0.toByte())
        dest.writeInt(id)
        dest.writeString(body)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InternalComment> = object : Parcelable.Creator<InternalComment> {
            override fun createFromParcel(`in`: Parcel): InternalComment {
                return InternalComment(`in`)
            }

            override fun newArray(size: Int): Array<InternalComment?> {
                return arrayOfNulls(size)
            }
        }
    }
}
