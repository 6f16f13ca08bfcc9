/*
 * Returns a new OkHttpClient.Builder for callers to finish into a client. The builder has
 * ReceivedCookiesInterceptor added, and its connect, read and write timeouts are each set to 120
 * seconds.
 */
package com.lorrevo.android.rest;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class OKHttpClientBuilderHelper {
    private static final String TAG = OKHttpClientBuilderHelper.class.getSimpleName();
    /**
     * Measured in seconds and shared by all three timeouts.
     */
    private static final int connectionTimeout = 120;
    
    public static OkHttpClient.Builder getBuilder() {
        new CustomHttpLogInterceptor().setLevel(CustomHttpLogInterceptor.Level.BODY);
        
        // A fresh builder on every call, so settings one caller adds do not reach another caller's
        // client.
        OkHttpClient.Builder m_builder = new OkHttpClient().newBuilder();
        m_builder.addInterceptor(new ReceivedCookiesInterceptor());
        m_builder.connectTimeout((long) connectionTimeout, TimeUnit.SECONDS);
        m_builder.readTimeout((long) connectionTimeout, TimeUnit.SECONDS);
        m_builder.writeTimeout((long) connectionTimeout, TimeUnit.SECONDS);

        // Certificate chains and host names are checked by OkHttp's default validation
        return m_builder;
    }
}
