package com.obmenix.base.objects

import com.google.gson.annotations.SerializedName

class PaginatedList<T> {

    @SerializedName(
        value = "memberships", alternate = [
            "geographies",
            "request_types",
            "canned_messages"
        ]
    )
    var list: List<T> = listOf()
    var metadata: MetaData? = null

    fun hasNextPageUrl(): Boolean {
        return !metadata?.pagination?.nextPageUrl.isNullOrBlank()
    }

    fun getNextPageUrl(): String {
        return if (hasNextPageUrl()) {
            metadata!!.pagination.nextPageUrl
        } else {
            ""
        }
    }
}
