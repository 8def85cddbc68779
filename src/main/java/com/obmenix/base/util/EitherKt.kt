/*
 * Builds Either results and transforms them. map, apply, flatMap and the also helpers act only on
 * a Value. An Error is passed back unchanged without calling the given function. mapError and
 * mapLeft do the reverse, and fold reduces both sides to one result.
 */
package com.obmenix.base.util

fun <V> eitherValue(value: V): Either<Nothing, V> = Either.Value(value)
fun <E> eitherError(value: E): Either<E, Nothing> = Either.Error(value)
fun <V> eitherRight(value: V): Either<Nothing, V> = Either.Value(value)
fun <E> eitherLeft(value: E): Either<E, Nothing> = Either.Error(value)

/**
 * Only Exception is caught, so a Throwable that is not an Exception still propagates out of this
 * call.
 */
fun <V> either(action: () -> V): Either<Exception, V> {
    return try {
        eitherValue(action())
    } catch (e: Exception) {
        eitherError(e)
    }
}

/**
 * For example, eitherValue(2).map { it + 1 } gives Value(3), while Error("x") stays Error("x") and
 * f is never called.
 */
@Suppress("UNCHECKED_CAST")
fun <E, V, V2> Either<E, V>.map(f: (V) -> V2): Either<E, V2> {
    return when (this) {
        is Either.Error -> this as Either<E, V2>
        is Either.Value -> Either.Value(f(value))
    }
}

/**
 * The function side is checked first, so when both sides are errors, the function's error is the
 * one returned.
 */
@Suppress("UNCHECKED_CAST")
fun <E, V, V2> Either<E, (V) -> V2>.apply(f: Either<E, V>): Either<E, V2> {
    return when (this) {
        is Either.Error -> this as Either<E, V2>
        is Either.Value -> when (f) {
            is Either.Error -> f as Either<E, V2>
            is Either.Value -> Either.Value(value(f.value))
        }
    }
}

@Suppress("UNCHECKED_CAST")
fun <E, V, V2> Either<E, V>.flatMap(f: (V) -> Either<E, V2>): Either<E, V2> {
    return when (this) {
        is Either.Error -> this as Either<E, V2>
        is Either.Value -> f(value)
    }
}

@Suppress("UNCHECKED_CAST")
fun <E, E2, V> Either<E, V>.mapError(f: (E) -> E2): Either<E2, V> {
    return when (this) {
        is Either.Error -> Either.Error(f(error))
        is Either.Value -> this as Either<E2, V>
    }
}

@Suppress("UNCHECKED_CAST")
fun <E, E2, V> Either<E, V>.mapLeft(f: (E) -> E2): Either<E2, V> {
    return when (this) {
        is Either.Error -> Either.Error(f(error))
        is Either.Value -> this as Either<E2, V>
    }
}

/**
 * Both lambdas are inlined, so they can return from the enclosing function.
 */
inline fun <E, V, A> Either<E, V>.fold(e: (E) -> A, v: (V) -> A): A = when (this) {
    is Either.Error -> e(error)
    is Either.Value -> v(value)
}

@Suppress("UNCHECKED_CAST")
inline fun <E, V> Either<E, V>.alsoValue(a: (V) -> Unit): Either<E, V> =
    when (this) {
        is Either.Error -> this as Either<E, V>
        is Either.Value -> {
            a(value)
            this
        }
    }

@Suppress("UNCHECKED_CAST")
inline fun <E, V> Either<E, V>.alsoRight(a: (V) -> Unit): Either<E, V> =
    when (this) {
        is Either.Error -> this as Either<E, V>
        is Either.Value -> {
            a(value)
            this
        }
    }
