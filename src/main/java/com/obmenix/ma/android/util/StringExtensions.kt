package com.obmenix.ma.android.util

/** This string, unless it is null or blank; then [other]. */
infix fun String?.nonBlankOrElse(other: String): String = if (this.isNullOrBlank()) other else this
