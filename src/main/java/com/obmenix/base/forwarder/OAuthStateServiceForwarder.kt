/*
 * Contract for producing an OAuth state string of a requested length.
 */
package com.obmenix.base.forwarder

interface OAuthStateServiceForwarder {
    fun generateState(length: Int): String
}
