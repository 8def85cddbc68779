package com.obmenix.base.forwarder

import java.security.SecureRandom

/**
 * Generates the random OAuth `state` parameter.
 */
class OAuthStateServiceForwarderImpl : OAuthStateServiceForwarder {

    private val random = SecureRandom()

    override fun generateState(length: Int): String {
        val builder = StringBuilder(length)
        repeat(length) {
            // nextInt(62) is uniform over the alphabet, so each character adds about 5.95 bits.
            // Length 0 gives "", and a negative length throws.
            builder.append(ALPHABET[random.nextInt(ALPHABET.length)])
        }
        return builder.toString()
    }

    companion object {
        private const val ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
    }
}
