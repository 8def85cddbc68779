package com.obmenix.base.objects

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class IssueFilterTest {

    @Test
    fun filterWritesTheQueryParametersTheIssueListSends() {
        val filter = IssueFilter(
            sortFilter = IssueFilter.SORT_BY_VOTES,
            statusFilters = listOf(IssueFilter.STATUS_OPEN, IssueFilter.STATUS_ACK),
            userIdFilters = listOf("12"),
            categoryIdFilters = listOf("7", "9"),
            keywords = "pothole"
        )

        // Filters left unset are written as "", not left out, as geographies and due_at_after
        // show.
        val params = filter.get()

        assertEquals("open,acknowledged", params["status"])
        assertEquals("12", params["assigned"])
        assertEquals("7,9", params["request_types"])
        assertEquals("", params["geographies"])
        assertEquals("", params["due_at_after"])
        // SORT_BY_VOTES is sent as "rating".
        assertEquals("rating", params["sort"])
        assertEquals("pothole", params["search"])
        assertFalse(filter.checkIfDefault())
    }

    @Test
    fun onlyTheUntouchedFilterIsDefaultAndOrderOfChoicesDoesNotMatter() {
        assertTrue(IssueFilter().checkIfDefault())
        assertFalse(IssueFilter(sortFilter = IssueFilter.SORT_BY_CLOSEST).checkIfDefault())
        // Equality ignores the order of the chosen statuses.
        assertEquals(
            IssueFilter(statusFilters = listOf("open", "closed")),
            IssueFilter(statusFilters = listOf("closed", "open"))
        )
        assertFalse(IssueFilter(keywords = "a") == IssueFilter(keywords = "b"))
    }
}
