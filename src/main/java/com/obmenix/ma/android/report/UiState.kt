/*
 * Holds UI flags for the report screen; lowVisibility defaults to false.
 */
package com.obmenix.ma.android.report

data class UiState(
    val lowVisibility: Boolean = false
)
