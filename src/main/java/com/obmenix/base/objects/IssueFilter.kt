/*
 * Holds the user's issue-list filter choices and turns them into request parameters keyed by names
 * such as "status", "assigned" and "sort". Callers set the var fields, then call get(), which
 * rewrites every key in the mParams map and returns that same map. checkIfDefault() tests whether
 * each field still matches its constructor default. equals and hashCode compare filters by their
 * choices and ignore mParams.
 */
package com.obmenix.base.objects

import com.obmenix.base.data.DateTriple
import org.apache.commons.lang3.StringUtils
import com.obmenix.base.util.hasSameElements
import java.io.Serializable
import java.util.HashMap

data class IssueFilter(
    var sortFilter: String = SORT_BY_NEWEST,
    var statusFilters: List<String> = listOf(),
    var userIdFilters: List<String> = listOf(),
    var categoryIdFilters: List<String> = listOf(),
    var geographyIdFilter: List<String> = listOf(),
    var keywords: String = "",
    var dueAtStart: DateTriple = DateTriple(),
    var dueAtEnd: DateTriple = DateTriple(),
    var createdStart: DateTriple = DateTriple(),
    var createdEnd: DateTriple = DateTriple(),
    var closedStart: DateTriple = DateTriple(),
    var closedEnd: DateTriple = DateTriple(),
    val mParams: MutableMap<String, String> = HashMap()
) : Serializable {

    // Writes the current filter values into the request params and returns them.
    fun get(): Map<String, String> {
        // Each list is comma-joined, so ["open","closed"] becomes "open,closed" and an empty list
        // gives an empty string. Every key is written on each call, so a cleared filter overwrites
        // its old value instead of leaving it behind.
        val statusString = StringUtils.join(statusFilters, ",")
        mParams["status"] = statusString
        val userIdsString = StringUtils.join(userIdFilters, ",")
        mParams["assigned"] = userIdsString
        val categoryString = StringUtils.join(categoryIdFilters, ",")
        mParams["request_types"] = categoryString
        val geographyString = StringUtils.join(geographyIdFilter, ",")
        mParams["geographies"] = geographyString
        mParams["due_at_after"] = dueAtStart.toIso8601
        // End bounds use the end-of-day form, while start bounds use the plain form.
        mParams["due_at_before"] = dueAtEnd.toIso8601EndOfDay
        mParams["after"] = createdStart.toIso8601
        mParams["before"] = createdEnd.toIso8601EndOfDay
        mParams["closed_at_after"] = closedStart.toIso8601
        mParams["closed_at_before"] = closedEnd.toIso8601EndOfDay
        mParams["sort"] = sortFilter
        mParams["search"] = keywords
        // This is mParams itself, not a copy, so a later get() changes what earlier callers hold.
        // copy() also passes the same map to the new instance.
        return mParams
    }

    /**
     * True only when each field equals its constructor default; mParams is not checked.
     */
    fun checkIfDefault(): Boolean {
        return (statusFilters.isEmpty()
                && userIdFilters.isEmpty()
                && categoryIdFilters.isEmpty()
                && geographyIdFilter.isEmpty()
                && dueAtEnd == DateTriple()
                && dueAtStart == DateTriple()
                && createdStart == DateTriple()
                && createdEnd == DateTriple()
                && closedStart == DateTriple()
                && closedEnd == DateTriple()
                && keywords.isEmpty()
                && sortFilter == SORT_BY_NEWEST)
    }

    /**
     * mParams is left out, so filters with the same choices are equal whatever get() has written.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is IssueFilter)
            return false
        return (StringUtils.equals(keywords, other.keywords)
                && StringUtils.equals(sortFilter, other.sortFilter)
                && statusFilters.hasSameElements(other.statusFilters)
                && categoryIdFilters.hasSameElements(other.categoryIdFilters)
                && geographyIdFilter.hasSameElements(other.geographyIdFilter)
                && userIdFilters.hasSameElements(other.userIdFilters)
                && dueAtStart == other.dueAtStart
                && dueAtEnd == other.dueAtEnd
                && createdStart == other.createdStart
                && createdEnd == other.createdEnd
                && closedStart == other.closedStart
                && closedEnd == other.closedEnd)
    }

    override fun hashCode(): Int {
        // Only keywords, statusFilters and sortFilter feed the hash. Filters that differ only in
        // other fields get the same hash, and equals then tells them apart.
        var hashCode = 1681
        hashCode = hashCode * 41 + keywords.hashCode()
        hashCode = hashCode * 41 + statusFilters.hashCode()
        hashCode = hashCode * 41 + sortFilter.hashCode()
        return hashCode
    }

    companion object {
        const val STATUS_OPEN = "open"
        const val STATUS_ACK = "acknowledged"
        const val STATUS_CLOSED = "closed"
        const val STATUS_ARCHIVED = "archived"

        const val SORT_BY_NEWEST = "created_at"
        const val SORT_BY_CLOSEST = "distance"
        const val SORT_BY_VOTES = "rating"
    }
}
