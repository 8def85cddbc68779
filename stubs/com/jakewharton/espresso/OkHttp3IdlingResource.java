// Stand-in for com.jakewharton.espresso:okhttp3-idling-resource, whose only served version (1.0.0) implements the
// pre-AndroidX android.support.test.espresso.IdlingResource. This one implements androidx.test.espresso.IdlingResource:
// idle when the OkHttpClient's dispatcher runs no calls, and it tells Espresso when the dispatcher goes idle.
// Only what the project calls: create(String, OkHttpClient) (NetworkModule.kt).
package com.jakewharton.espresso;

import androidx.test.espresso.IdlingResource;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

public final class OkHttp3IdlingResource implements IdlingResource {
    private final String name;
    private final Dispatcher dispatcher;
    private volatile ResourceCallback callback;

    private OkHttp3IdlingResource(String name, Dispatcher dispatcher) {
        this.name = name;
        this.dispatcher = dispatcher;
        dispatcher.setIdleCallback(() -> {
            ResourceCallback current = callback;
            if (current != null) {
                current.onTransitionToIdle();
            }
        });
    }

    public static OkHttp3IdlingResource create(String name, OkHttpClient client) {
        if (name == null) throw new NullPointerException("name == null");
        if (client == null) throw new NullPointerException("client == null");
        return new OkHttp3IdlingResource(name, client.dispatcher());
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean isIdleNow() {
        return dispatcher.runningCallsCount() == 0;
    }

    @Override
    public void registerIdleTransitionCallback(ResourceCallback callback) {
        this.callback = callback;
    }
}
