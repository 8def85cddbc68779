/*
 * Holds one organization membership record as parsed from JSON by Gson. Each SerializedName binds
 * a snake_case key to a property, and the record nests a User and an Organization object. Every
 * parameter has a default, so a missing key leaves an empty string, false, zero or an empty list.
 */
package com.obmenix.base.objects

import com.google.gson.annotations.SerializedName
import com.obmenix.base.api.objects.Organization

/**
 * All parameters have defaults, so Kotlin also emits a no-argument constructor. Gson can use it to
 * build an instance that keeps these defaults for keys absent from the payload.
 */
data class Membership(

    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("access_limited")
    val accessLimited: Boolean = false,
    @SerializedName("account_admin")
    val accountAdmin: Boolean = false,
    @SerializedName("assignments_url")
    val assignmentsUrl: String? = "",
    @SerializedName("handle")
    val handle: String? = "",
    @SerializedName("is_issue_assignable")
    val isIssueAssignable: Boolean = false,
    @SerializedName("is_work_order_assignable")
    val isWorkOrderAssignable: Boolean = false,
    @SerializedName("organization_url")
    val organizationUrl: String = "",
    @SerializedName("resend_invite_email_url")
    val resendInviteEmailUrl: String = "",
    @SerializedName("restrictions_url")
    val restrictionsUrl: String = "",
    @SerializedName("role")
    val role: String = "",
    @SerializedName("scoped_request_type_ids")
    val scopedRequestTypeIds: List<Int> = emptyList(),
    @SerializedName("scoped_zone_ids")
    val scopedZoneIds: List<Int> = emptyList(),
    @SerializedName("status")
    val status: String = "",
    @SerializedName("url")
    val url: String = "",
    @SerializedName("user")
    val user: User = User(),
    @SerializedName("user_details_url")
    val userDetailsUrl: String = "",
    @SerializedName("organization")
    val organization : Organization = Organization()
)
