/*
 * Declares one suspend GET to the json path that returns a Gson JsonObject.
 */
package com.tornera.fantasy.udap.remote;

import com.google.gson.JsonObject;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;

public interface IpApiService {
    @GET("json")
    Object getIpData(Continuation<? super JsonObject> continuation);
}
