/*
 * Retrofit suspend-style call fetching UrlResponse; the absolute URL in @GET overrides the
 * client's base URL.
 */
package com.tornera.fantasy.main;

import com.tornera.fantasy.api.model.UrlResponse;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.GET;

public interface BaseUrlApi {

    @GET("https://api.appservice.example/api/user/get-url/v1")
    Object getURLs(Continuation<? super Response<UrlResponse>> continuation);

}
