/*
 * Adapts Retrofit's Callback so subclasses receive a RetrofitResult instead of a raw Response or
 * Throwable; the final overrides wrap each outcome and call the matching abstract method.
 */
package com.obmenix.ma.android.net.retrofit;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public abstract class RetrofitCallback<T> implements Callback<T> {
    private static final String TAG = "RetrofitCallback";

    protected final Retrofit retrofit;

    public RetrofitCallback(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    public abstract void onResponse(RetrofitResult<T> result);

    public abstract void onFailure(RetrofitResult<T> result);

    @Override
    public final void onResponse(Call<T> call, Response<T> response) {
        // Error status codes also arrive here; RetrofitResult turns them into an exception.
        onResponse(new RetrofitResult<T>(retrofit, response));
    }

    @Override
    public final void onFailure(Call<T> call, Throwable throwable) {
        // Cancelled calls are only logged, so subclasses get no callback for them.
        if (call.isCanceled()) Log.d(TAG, "Cancelled => " + call.request());
        else onFailure(new RetrofitResult<T>(throwable));
    }
}
