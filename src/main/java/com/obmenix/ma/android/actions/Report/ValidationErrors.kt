/*
 * Maps each field key to its error messages, and the map is empty by default.
 */
package com.obmenix.ma.android.actions.Report

data class ValidationErrors(val errors: Map<String, Array<String>> = emptyMap())
