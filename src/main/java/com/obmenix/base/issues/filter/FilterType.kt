/*
 * Enumerates the seven filter kinds in a fixed declaration order.
 */
package com.obmenix.base.issues.filter

enum class FilterType {
    DueAt,
    CreatedAt,
    ClosedAt,
    Status,
    Category,
    Assignee,
    Geography
}
