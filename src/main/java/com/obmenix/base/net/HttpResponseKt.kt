/*
 * Adapts Retrofit responses carried by RxJava Singles into HttpResponse cases keyed by status
 * code, and from there into Either values. normalize runs the call on the io scheduler, maps each
 * Response to a case and turns any stream error into ThrowableError; toEither or toEitherUnit then
 * maps the normalized Single.
 */
@file:JvmName("HttpResponseKt")

package com.obmenix.base.net

import com.google.gson.Gson
import com.obmenix.base.util.Either
import com.obmenix.ma.android.actions.Message

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import retrofit2.Response

fun <T> Single<Response<T>>.normalize(): Single<HttpResponse<T>> =
    subscribeOn(Schedulers.io())
        .map { it.toHttpResponse() }
        .onErrorReturn { HttpResponse.ThrowableError(it) }

fun <T> Single<HttpResponse<T>>.toEither(gson: Gson): Single<Either<Message, T>> =
    map { it.toEither(gson) }

fun <T> Single<HttpResponse<T>>.toEitherUnit(gson: Gson): Single<Either<Message, Unit>> =
    map { it.toEitherUnit(gson) }

fun <T> Response<T>.toHttpResponse(): HttpResponse<T> =
    when {
        // isSuccessful means a code from 200 to 299, so 206 becomes OtherSuccess, while a 302
        // takes the failure branch and becomes OtherFailure.
        this.isSuccessful ->
            when (this.code()) {
                200 -> HttpResponse.Ok(this)
                201 -> HttpResponse.Created(this)
                202 -> HttpResponse.Accepted(this)
                204 -> HttpResponse.NoContent(this)
                else -> HttpResponse.OtherSuccess(this)
            }
        else ->
            when (this.code()) {
                400 -> HttpResponse.BadRequest(this)
                401 -> HttpResponse.Unauthorized(this)
                403 -> HttpResponse.Forbidden(this)
                404 -> HttpResponse.NotFound(this)
                409 -> HttpResponse.Conflict(this)
                422 -> HttpResponse.Unprocessible(this)
                429 -> HttpResponse.TooManyRequests(this)
                500 -> HttpResponse.ServerError(this)
                503 -> HttpResponse.ServiceUnavailable(this)
                else -> HttpResponse.OtherFailure(this)
            }
    }
