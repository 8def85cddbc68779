/*
 * Classifies a Retrofit response or a thrown error into one case per outcome, then turns any case
 * into either a body value or a user-facing Message. Cases are tagged Success or Failure, and the
 * conversion methods branch on those tags. Success paths read the body, and Unprocessible failures
 * parse the error body with Gson into ErrorResponse. Failures that can't be read fall back to
 * DefaultErrorMessage.
 */
package com.obmenix.base.net

import com.google.gson.Gson
import com.obmenix.base.R
import com.obmenix.base.util.Either
import com.obmenix.base.util.either
import com.obmenix.base.util.eitherError
import com.obmenix.base.util.eitherValue
import com.obmenix.ma.android.actions.ErrorDetails
import com.obmenix.ma.android.actions.Message
import retrofit2.Response

/**
 * The response is null only for ThrowableError, so every read of it is null-safe.
 */
sealed class HttpResponse<T>(open val response: Response<T>? = null) {
    /**
     * These marker interfaces let the conversions test the outcome group without listing each
     * case.
     */
    interface Success
    interface Failure

    data class Ok<T>(override val response: Response<T>) : HttpResponse<T>(response), Success
    data class Created<T>(override val response: Response<T>) : HttpResponse<T>(response), Success
    data class Accepted<T>(override val response: Response<T>) : HttpResponse<T>(response), Success
    data class NoContent<T>(override val response: Response<T>) : HttpResponse<T>(response), Success
    data class OtherSuccess<T>(override val response: Response<T>) : HttpResponse<T>(response), Success
    data class BadRequest<T>(override val response: Response<T>) : HttpResponse<T>(response), Failure
    data class Forbidden<T>(override val response: Response<T>) : HttpResponse<T>(response), Failure
    data class NotFound<T>(override val response: Response<T>) : HttpResponse<T>(response), Failure
    data class Conflict<T>(override val response: Response<T>) : HttpResponse<T>(response), Failure
    data class TooManyRequests<T>(override val response: Response<T>) : HttpResponse<T>(response), Failure
    data class Unauthorized<T>(override val response: Response<T>) : HttpResponse<T>(response), Failure
    data class Unprocessible<T>(override val response: Response<T>) : HttpResponse<T>(response), Failure
    data class ServiceUnavailable<T>(override val response: Response<T>) : HttpResponse<T>(response), Failure
    data class ServerError<T>(override val response: Response<T>) : HttpResponse<T>(response), Failure
    data class OtherFailure<T>(override val response: Response<T>) : HttpResponse<T>(response), Failure
    /**
     * Implements Failure, so it counts as a failure even though it carries no response.
     */
    data class ThrowableError<T>(val error: Throwable) : HttpResponse<T>(null), Failure

    /**
     * A Success whose body read ends in Either.Error becomes DefaultErrorMessage. A Success with a
     * null body still yields a Value holding null, and any Failure yields DefaultErrorMessage.
     */
    fun maybeValue(): Either<Message, T?> = if (this is Success) {
        when (val result = either { response?.body() }) {
            is Either.Error -> Either.Error(DefaultErrorMessage)
            is Either.Value -> result
        }
    } else eitherError(DefaultErrorMessage)

    /**
     * Narrows maybeValue to a non-null body: a Success with an empty body becomes an error here.
     */
    fun value(): Either<Message, T> = when (val result = maybeValue()) {
        is Either.Error -> result
        is Either.Value -> result.value?.let { eitherValue(it) } ?: eitherError(DefaultErrorMessage)
    }

    // Parses the error body of the response into the requested type
    inline fun <reified E> maybeErrorValue(gson: Gson): Either<Message, E> =
        when (val result = either<E> { gson.fromJson(response?.errorBody()?.string(), E::class.java) }) {
            is Either.Error -> Either.Error(DefaultErrorMessage)
            is Either.Value -> result
        }

    /**
     * Successes go through value(), so a null body also fails here, while failures get the message
     * that toMessage picks.
     */
    fun toEither(gson: Gson): Either<Message, T> = if (this is Success) value() else eitherError(toMessage(gson))

    /**
     * Only NoContent counts as success, so for example an Ok response is reported as an
     * err_server_response error.
     */
    fun toEitherUnit(gson: Gson): Either<Message, Unit> = when {
        this is NoContent -> eitherValue(Unit)
        this is Success -> eitherError(Message(textId = R.string.err_server_response))
        else -> eitherError(toMessage(gson))
    }

    /**
     * Case order matters: ThrowableError and Unprocessible also implement Failure, so they must be
     * tested before the generic Failure branch.
     */
    fun toMessage(gson: Gson): Message = when {
        this is ThrowableError -> ErrorDetails.messageFromException(error)
        this is Unprocessible -> unprocessibleMessage(gson)
        this is Failure -> Message(textId = R.string.err_server)
        this is Success -> Message(textId = R.string.req_success)
        else -> Message(textId = R.string.err_unknown)
    }

    /**
     * If the error body can't be parsed into ErrorResponse, the default error message from
     * maybeErrorValue is returned.
     */
    private fun unprocessibleMessage(gson: Gson): Message = when (val result = maybeErrorValue<ErrorResponse>(gson)) {
        is Either.Error -> result.error
        is Either.Value -> Message(result.value.errorMessages())
    }

    companion object {
        /**
         * Shared fallback for unreadable bodies and for failures in maybeValue.
         */
        val DefaultErrorMessage = Message(textId = R.string.err_server_response)
    }
}
