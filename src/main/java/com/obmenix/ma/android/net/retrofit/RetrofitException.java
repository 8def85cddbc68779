/*
 * Describes a failed Retrofit call as one of five kinds, holding the HTTP Response and parsed
 * ErrorResponse for HTTP errors, or the underlying throwable as the cause for the other kinds.
 * Static factories build each kind, and fromErrorResponse parses the error body of an unsuccessful
 * response.
 */
package com.obmenix.ma.android.net.retrofit;

import com.obmenix.base.net.ErrorResponse;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;

public class RetrofitException extends Throwable {

    public enum Kind {
        HTTP,
        NETWORK,
        CONVERSION,
        CANCELLED,
        UNEXPECTED;
    }

    static RetrofitException fromErrorResponse(Retrofit retrofit, Response response) {
        try {
            // Uses the converter registered on this Retrofit instance for ErrorResponse, so the
            // error body is parsed like a normal body.
            Converter<ResponseBody, ErrorResponse> errorConverter = retrofit.responseBodyConverter(ErrorResponse.class, new Annotation[0]);
            ErrorResponse errorResponse = errorConverter.convert(response.errorBody());
            return httpError(response, errorResponse);
        } catch (IOException e) {
            // A body that fails to convert yields a CONVERSION error instead of HTTP, and the
            // response is not kept.
            return parsingError(e);
        }
    }

    public static RetrofitException httpError(Response response, ErrorResponse errorResponse) {
        return new RetrofitException(Kind.HTTP, response, null, errorResponse);
    }

    public static RetrofitException networkError(IOException exception) {
        return new RetrofitException(Kind.NETWORK, null, exception, null);
    }

    public static RetrofitException parsingError(IOException exception) {
        return new RetrofitException(Kind.CONVERSION, null, exception, null);
    }

    public static RetrofitException cancelledError(IOException exception) {
        return new RetrofitException(Kind.CANCELLED, null, exception, null);
    }

    public static RetrofitException unexpectedError(Throwable exception) {
        return new RetrofitException(Kind.UNEXPECTED, null, exception, null);
    }

    public RetrofitException(Kind kind, Response response, Throwable exception, ErrorResponse errorResponse) {
        // The cause is passed to Throwable, so getMessage returns the cause's toString, or null
        // when there is no cause.
        super(exception);
        this.kind = kind;
        this.response = response;
        this.error = errorResponse;
    }

    private final Kind kind;
    private final Response response;
    private final ErrorResponse error;

    public Kind getKind() {
        return kind;
    }

    public Response getResponse() {
        return response;
    }

    public ErrorResponse getError() {
        return error;
    }

    public String getErrorMessages() {
        // Prefers the server's parsed messages; an HTTP error without an ErrorResponse falls back
        // to getMessage, which is then null.
        if (error != null) return error.errorMessages();
        return getMessage();
    }
}
