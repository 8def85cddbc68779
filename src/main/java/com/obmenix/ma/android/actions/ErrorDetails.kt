/*
 * Wraps a Message as a UI action, built from literal text, a string or plurals resource id with
 * format arguments, or a thrown error. Errors go through messageFromException: network and I/O
 * failures share one disconnected warning, HTTP errors look up their status code in a caller map,
 * and anything else shows the exception's localized message.
 */
package com.obmenix.ma.android.actions

import com.obmenix.base.R

import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

import retrofit2.HttpException

data class ErrorDetails(val message: Message) : UIAction() {

    constructor(text: String): this(Message(text = text))
    constructor(textId: Int, vararg args: Any): this(Message(textId = textId, args = args.toList()))

    /**
     * With a [quantity], [textId] is looked up as an R.plurals resource and formatted with [args].
     */
    constructor(textId: Int, quantity: Int? = null, vararg args: Any):
            this(Message(textId = textId, quantity = quantity, args = args.toList()))

    constructor(error: Throwable, codeMap: Map<Int, Int> = emptyMap()) :
            this(messageFromException(error, codeMap))

    companion object {

        fun retryImages(): ErrorDetails = ErrorDetails(
                Message(
                        actionId = R.string.err_retry_btn_text,
                        action = RetryImages,
                        textId = R.string.retry_images_message
                )
        )

        // With codeMap mapping 404 to someId, an HttpException with code 404 gets someId, while
        // code 500 falls back to err_unknown.
        fun messageFromException(error: Throwable, codeMap: Map<Int, Int> = emptyMap()): Message {
            // All java.io-based branches yield the same warning; only TimeoutException, which is
            // not an IOException, gets err_timeout.
            return when (error) {
                is SocketTimeoutException -> Message(textId = R.string.err_disconnected_warning)
                is TimeoutException -> Message(textId = R.string.err_timeout)
                is UnknownHostException -> Message(textId = R.string.err_disconnected_warning)
                is ConnectException -> Message(textId = R.string.err_disconnected_warning)
                is SocketException -> Message(textId = R.string.err_disconnected_warning)
                is IOException -> Message(textId = R.string.err_disconnected_warning)
                is HttpException -> Message(textId = codeMap[error.code()] ?: R.string.err_unknown)
                else -> Message(text = error.localizedMessage)
            }
        }
    }

}
