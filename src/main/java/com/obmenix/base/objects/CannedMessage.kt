package com.obmenix.base.objects

/**
 * A prepared comment text of an organisation (GET {organization.canned_messages_url}).
 */
data class CannedMessage(
        val id: Long = 0,
        val title: String = "",
        val body: String = ""
)
