/*
 * Shared contract for row-click actions that carry the clicked row's id.
 */
package com.obmenix.base.issues.filter

interface FilterRowClicked {
    val id: String
}
