/*
 * Holds an id, title and url, each defaulting to zero or empty.
 */
package com.obmenix.base.objects

data class Geography(
    val id: Int = 0,
    val title: String = "",
    val url: String = ""
)
