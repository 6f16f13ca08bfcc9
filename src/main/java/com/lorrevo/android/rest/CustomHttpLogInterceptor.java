/*
 * Wraps OkHttp's HttpLoggingInterceptor and sends each line it writes to LogUtil.logDebug under
 * the tag "OkHttp". intercept hands the chain straight to that wrapped interceptor.
 */
package com.lorrevo.android.rest;

import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Logs requests and replies through LogUtil at the chosen level, by way of OkHttp's logging
 * interceptor.
 */
public class CustomHttpLogInterceptor implements Interceptor {
    public enum Level { NONE, BASIC, HEADERS, BODY }

    private final HttpLoggingInterceptor delegate = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
        @Override
        public void log(String message) {
            LogUtil.logDebug("OkHttp", message);
        }
    });

    public CustomHttpLogInterceptor setLevel(Level level) {
        // Maps by constant name, so the four Level names must match HttpLoggingInterceptor.Level,
        // or valueOf throws IllegalArgumentException. Returns this so calls can be chained.
        delegate.setLevel(HttpLoggingInterceptor.Level.valueOf(level.name()));
        return this;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return delegate.intercept(chain);
    }
}
