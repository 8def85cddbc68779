/*
 * Wraps one page of a Gson-parsed response, holding its items and metadata whose pagination
 * next-page URL signals more pages.
 */
package com.obmenix.base.objects

import com.google.gson.annotations.SerializedName
import com.obmenix.base.api.objects.NoticeMetadata

class PaginatedList<T> {

    /**
     * Gson fills list from whichever of these four keys the payload uses.
     */
    @SerializedName(
        value = "memberships", alternate = [
            "geographies",
            "request_types",
            "canned_messages"
        ]
    )
    var list: List<T> = listOf()
    var metadata: NoticeMetadata? = null

    fun hasNextPageUrl(): Boolean {
        return !metadata?.pagination?.nextPageUrl.isNullOrBlank()
    }

    fun getNextPageUrl(): String {
        return if (hasNextPageUrl()) {
            // The !! cannot throw here because hasNextPageUrl already found metadata non-null.
            metadata!!.pagination.nextPageUrl
        } else {
            ""
        }
    }
}
