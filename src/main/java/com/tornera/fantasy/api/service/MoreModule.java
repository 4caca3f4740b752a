/*
 * Declares Retrofit GET calls for content screens: CMS pages by slug, the CMS list, the offer
 * list, the app version and CSS by slug. Each returns a Call run with execute() or enqueue().
 */
package com.tornera.fantasy.api.service;

import com.google.gson.JsonObject;
import com.tornera.fantasy.api.model.enums.ResCss;
import com.tornera.fantasy.api.model.more.response.ResOfferList;
import com.tornera.fantasy.api.model.more.response.ResSiteContent;
import com.tornera.fantasy.api.model.more.response.ResStaticContent;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface MoreModule {
    @GET("https://api.sample-app.example/api/user/cms/{SLUG}/v1")
    Call<ResSiteContent> getSiteContent(@Path("SLUG") String slug);

    @GET("https://api.sample-app.example/api/user/cms/list/v1")
    Call<ResStaticContent> getStaticContent();

    @GET("https://api.sample-app.example/api/user/offer/list/v1")
    Call<ResOfferList> getOfferList();

    /**
     * The version comes back as a raw JsonObject, so callers read its fields by key.
     */
    @GET("https://api.sample-app.example/api/user/version/v1")
    Call<JsonObject> getAppVersion();

    @GET("https://api.sample-app.example/api/user/css/{SLUG}/v1")
    Call<ResCss> getCss(@Path("SLUG") String slug);
}
