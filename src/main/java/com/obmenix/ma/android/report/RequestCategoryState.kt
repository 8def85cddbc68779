/*
 * Holds the category-selection step of a report as an immutable value. It filters categories by a
 * search query, groups the matches by organization and merges fields loaded from a saved Draft.
 * The filtered list is computed once per instance, so a new query takes effect through copy().
 */
package com.obmenix.ma.android.report

import com.obmenix.base.objects.DetailedServiceRequestType
import com.obmenix.base.objects.ServiceRequestType
import com.obmenix.ma.android.data.report.Draft

data class RequestCategoryState(val categories: List<ServiceRequestType> = arrayListOf(),
                                val userSignedIn: Boolean = false,
                                val query: String = "",
                                val requestCategory: DetailedServiceRequestType? = null,
                                val blockedSubmission: Boolean = false,
                                internal val detailsPresent: Boolean = false,
                                val stepState: StepState = StepState()) {


    /**
     * True only when there is exactly one category and its id is "other"; computed on first
     * access.
     */
    val onlyCommunity: Boolean by lazy { categories.size == 1 && categories[0].id == "other" }

    /**
     * An empty query keeps all categories; otherwise matching is a case-insensitive substring
     * test, so "park" matches "Parking Permit".
     */
    var matchingCategories = categories.filter { query.length < 1 || it.title.contains(query, true) }


    /**
     * Query, sign-in flag and step state are kept. blockedSubmission falls back to false when the
     * draft has no sparse category.
     */
    fun copyAndMerge(draft: Draft): RequestCategoryState {
        return copy(categories = draft.requestCategories,
                requestCategory = draft.requestCategory,
                blockedSubmission = draft.sparseRequestCategory?.isBlockSubmission ?: false,
                detailsPresent = draft.detailsPresent)
    }

    /**
     * Groups by organization, and the LinkedHashMap keeps organizations in first-seen order, e.g.
     * A, B, A gives keys A then B.
     */
    fun getServiceRequestTypeMap(): Map<String, MutableList<ServiceRequestType>> {
        val categoriesMap = LinkedHashMap<String, MutableList<ServiceRequestType>>()
        matchingCategories.forEach { serviceRequestType ->
            val serviceRequestTypeList = categoriesMap.get(serviceRequestType.organization) ?: ArrayList()
            serviceRequestTypeList.add(serviceRequestType)
            categoriesMap[serviceRequestType.organization] = serviceRequestTypeList
        }

        return categoriesMap
    }

    /**
     * Looks only at categories that pass the current query.
     */
    fun hasPrivateRequest(): Boolean {
        return matchingCategories.any { it.privateVisibility }
    }
}
