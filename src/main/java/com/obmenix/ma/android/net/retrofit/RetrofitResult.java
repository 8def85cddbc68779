/*
 * Holds the outcome of one Retrofit call: the Response when the server answered, and a
 * RetrofitException when the call failed or returned an error status. The two-argument constructor
 * derives the exception from the response, while the Throwable constructor leaves the Retrofit
 * instance and the response null.
 */
package com.obmenix.ma.android.net.retrofit;

import java.io.IOException;

import retrofit2.Response;
import retrofit2.Retrofit;

public class RetrofitResult<T> {

    private Retrofit retrofit;
    private Response<T> response;
    private RetrofitException exception;

    public RetrofitResult(Retrofit retrofit, Response<T> response, RetrofitException exception) {
        this.retrofit = retrofit;
        this.response = response;
        this.exception = exception;
    }

    public RetrofitResult(Retrofit retrofit, Response<T> response) {
        this.retrofit = retrofit;
        this.response = response;
        // A null or successful response leaves the exception null.
        if (response != null && !response.isSuccessful())
            this.exception = RetrofitException.fromErrorResponse(retrofit, response);
        else this.exception = null;
    }

    public RetrofitResult(Throwable t) {
        this.exception = parseException(t);
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }

    public Response<T> getResponse() {
        return response;
    }

    public void setResponse(Response<T> response) {
        this.response = response;
    }

    public RetrofitException getException() {
        return exception;
    }

    public void setException(RetrofitException exception) {
        this.exception = exception;
    }

    private RetrofitException parseException(Throwable exception) {
        if (exception instanceof IOException) return RetrofitException.networkError((IOException) exception);

        // Any other failure is treated as unexpected
        return RetrofitException.unexpectedError(exception);
    }

    public T getResponseBody() {
        // Throws NullPointerException on a result built from a Throwable, because response is then
        // null.
        return response.body();
    }

    public boolean isSuccessful() {
        return response != null && response.isSuccessful();
    }

    public boolean isAccepted() {
        // True only for status 202, which isSuccessful also counts as a success.
        return response != null && response.code() == 202 /* HTTP Accepted */;
    }
}
