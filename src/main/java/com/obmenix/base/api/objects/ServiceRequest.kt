/*
 * Carries a service request's deadline fields and URLs, and moves them through an Android Parcel
 * by reading four strings back in the order writeToParcel writes them.
 */
package com.obmenix.base.api.objects

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ServiceRequest(
    val sla_expires_at: String? = null,
    val due_at: String? = null,
    val due_at_url: String? = null,
    @SerializedName("assignees_url") val assigneesUrl: String? = null
) : Parcelable {

    /**
     * The due date counts as writable only when due_at_url has non-whitespace text, so null, empty
     * or blank URLs give false.
     */
    val isDueAtWritable
        get() = due_at_url.isNullOrBlank().not()

    /**
     * The reads must keep the write order of writeToParcel, or values land in the wrong
     * properties.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sla_expires_at)
        parcel.writeString(due_at)
        parcel.writeString(due_at_url)
        parcel.writeString(assigneesUrl)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ServiceRequest> {
        override fun createFromParcel(parcel: Parcel): ServiceRequest = ServiceRequest(parcel)

        override fun newArray(size: Int): Array<ServiceRequest?> = arrayOfNulls(size)
    }
}
