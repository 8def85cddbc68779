/*
 * Lazily reads a response's error body when invoked and decodes it with Gson into an
 * ErrorResponse; a missing response or body is parsed as an empty string.
 */
package com.obmenix.base.net

import com.google.gson.Gson

class HttpResponseUnprocessibleMessageInlinedMaybeErrorValueClosure<T>(
    private val gson: Gson,
    private val httpResponse: HttpResponse<T>
) : () -> ErrorResponse {
    override fun invoke(): ErrorResponse {
        val errorBody = httpResponse.response?.errorBody()?.string() ?: ""
        return gson.fromJson(errorBody, ErrorResponse::class.java)
    }
}
