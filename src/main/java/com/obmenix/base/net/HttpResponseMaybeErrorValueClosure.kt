/*
 * Lazily reads a response's error body when invoked and decodes it with Gson into an untyped
 * value.
 */
package com.obmenix.base.net

import com.google.gson.Gson

class HttpResponseMaybeErrorValueClosure<T>(
    private val gson: Gson,
    private val httpResponse: HttpResponse<T>
) : () -> Any {
    override fun invoke(): Any {
        val errorBody = httpResponse.response?.errorBody()?.string() ?: ""
        return gson.fromJson(errorBody, Any::class.java)
    }
}
