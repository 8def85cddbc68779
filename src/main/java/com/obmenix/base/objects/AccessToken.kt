package com.obmenix.base.objects

/**
 * An OAuth access token and its type (e.g. "Bearer"), as the OAuth redirect hands them back.
 */
data class AccessToken(
        val accessToken: String?,
        val tokenType: String?
)
