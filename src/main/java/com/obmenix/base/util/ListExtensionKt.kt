/*
 * replaceAt returns a copy, unchanged for an out-of-range index; hasSameElements ignores order and
 * duplicate counts.
 */
package com.obmenix.base.util

fun <T> List<T>.replaceAt(index: Int, item: T): List<T> =
    mapIndexed { i, original ->
        if (index == i) item else original
    }

fun <T> List<T>.hasSameElements(list: List<T>): Boolean {
    return this.containsAll(list) && list.containsAll(this)
}
