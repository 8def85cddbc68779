/*
 * Composable getter and setter pair for reading and updating nested immutable values.
 */
package com.obmenix.base.util.functional

class Lens<A, B>(val get: (A) -> B, val set: (A, B) -> A) {
    fun <C> compose(l: Lens<B, C>): Lens<A, C> = Lens<A, C>(
            { l.get(get(it)) },
            { a, c -> set(a, l.set(get(a), c)) }
    )
}
