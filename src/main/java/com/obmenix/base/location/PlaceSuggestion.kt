/*
 * Holds one place suggestion: primary text plus optional secondary text and id.
 */
package com.obmenix.base.location

data class PlaceSuggestion(
    val primary: String,
    val secondary: String? = "",
    val id: String? = ""
)
