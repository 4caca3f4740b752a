/*
 * Builds a Retrofit client for the ip-api service. Each getInstance call makes a new OkHttpClient
 * with a body-level logging interceptor followed by a BackendHost interceptor, and adds a Gson
 * converter for responses.
 */
package com.tornera.fantasy.udap.remote;

import app.api.BackendHost;
import okhttp3.OkHttpClient;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class IpApiRetrofitInstance {

    private static final String BASE_URL = "http://ip-api.com/";

    /**
     * A shared singleton that holds no state, so getInstance does all of its work on each call.
     */
    public static final IpApiRetrofitInstance INSTANCE = new IpApiRetrofitInstance();

    private IpApiRetrofitInstance() {}

    public final Retrofit getInstance() {
        OkHttpClient okHttpClient = new OkHttpClient();
        HttpLoggingInterceptor levelInterceptor = new HttpLoggingInterceptor();
        levelInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = okHttpClient.newBuilder().addInterceptor(levelInterceptor).build();
        // Rebuilding from the first client keeps the logging interceptor and adds BackendHost
        // after it, so the two run in that order.
        client = client.newBuilder().addInterceptor(new BackendHost()).build();

        Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build();
        Intrinsics.checkNotNullExpressionValue(retrofit, "Builder().baseUrl(BASE_U\u2026d())\n            .build()");
        return retrofit;
    }
}
