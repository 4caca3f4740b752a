/*
 * Declares two Retrofit calls in the Kotlin suspend form. The trailing Continuation marks each
 * method as suspending, so Retrofit delivers the fetched KeyDto or the JSON reply through it, and
 * the Object return stands for the suspended result.
 */
package com.tornera.fantasy.api.service;

import com.google.gson.JsonObject;
import com.tornera.fantasy.udap.remote.model.dto.KeyDto;
import com.tornera.fantasy.udap.remote.model.dto.PayloadDto;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface UdapModule {

    @GET("https://api.gameserver.example/api/user/udap/key")
    Object fetchKeyFromServer(Continuation<? super KeyDto> contestsFragment);

    @POST("https://api.gameserver.example/api/user/udap/add/v1")
    Object sendPayloadToServer(
            @Body PayloadDto payload,
            Continuation<? super JsonObject> contestsFragment
    );
}
