/*
 * Holds either an error or a value; the other side's properties stay null, and left and right
 * mirror error and value.
 */
package com.obmenix.base.util

sealed class Either<out E, out V> {
    open val error: E? = null
    open val value: V? = null
    open val left: E? = null
    open val right: V? = null

    data class Error<out E>(override val error: E) : Either<E, Nothing>() {
        override val left: E = error
    }

    data class Value<out V>(override val value: V) : Either<Nothing, V>() {
        override val right: V = value
    }
}
