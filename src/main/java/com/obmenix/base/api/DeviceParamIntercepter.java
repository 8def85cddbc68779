package com.obmenix.base.api;

import java.io.IOException;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the device parameters (device_id, device_os, device_name …) to the query of every request.
 */
public class DeviceParamIntercepter implements Interceptor {

    /**
     * Entries whose value is null are skipped, so the request keeps any value it already has for
     * that key.
     */
    private final Map<String, String> deviceParams;

    public DeviceParamIntercepter(Map<String, String> deviceParams) {
        this.deviceParams = deviceParams;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl.Builder url = request.url().newBuilder();
        // setQueryParameter replaces every existing value of that key in the request's URL.
        for (Map.Entry<String, String> param : deviceParams.entrySet()) {
            if (param.getValue() != null) {
                url.setQueryParameter(param.getKey(), param.getValue());
            }
        }
        return chain.proceed(request.newBuilder().url(url.build()).build());
    }
}
