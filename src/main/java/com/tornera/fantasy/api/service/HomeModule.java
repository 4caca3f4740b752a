/*
 * Declares the Retrofit endpoints behind the home screen: match lists, notifications, banners,
 * scorecards, push-token registration, pop-up promos and the active-sports list. All methods but
 * getActiveSports return a Call to be run with execute() or enqueue(); getActiveSports is shaped
 * for a Kotlin coroutine instead. Several calls return a raw JsonObject, leaving field lookup to
 * the caller.
 */
package com.tornera.fantasy.api.service;

import com.google.gson.JsonObject;
import com.tornera.fantasy.api.model.BaseResponse;
import com.tornera.fantasy.api.model.home.promo_dialog.PromoData;
import com.tornera.fantasy.api.model.home.promo_dialog.ReqPromoAcknowledgement;
import com.tornera.fantasy.api.model.home.response.BannerEventRes;
import com.tornera.fantasy.api.model.home.response.ResMatchList;
import com.tornera.fantasy.api.model.home.response.ResNotificationCount;
import com.tornera.fantasy.api.model.home.response.ResNotificationList;
import com.tornera.fantasy.api.model.home.response.ResScoreCard;
import com.tornera.fantasy.api.model.home.response.ResStreamButtonVisibility;
import com.tornera.fantasy.api.model.home.response.ResUpcomingMatchList;

import okhttp3.RequestBody;

import kotlin.coroutines.Continuation;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface HomeModule {

    /**
     * Retrofit leaves null String query values out of the URL, so passing null for sportsType or
     * type sends no such parameter.
     */
    @GET("https://api.sample-app.example/api/user/my-matches/list/v4")
    Call<ResMatchList> getMyMatches(
            @Query("sportsType") String sportsType,
            @Query("type") String type
    );

    /**
     * The MATCH_STATUS value is URL-encoded into the path. nLimit and nOffset are primitive ints,
     * so both always appear in the query, zero included: 10 and 0 give nLimit=10&nOffset=0.
     */
    @GET("https://api.sample-app.example/api/user/match/stream-list/{MATCH_STATUS}/v1")
    Call<ResMatchList> getLiveMatchesAPI(
            @Path("MATCH_STATUS") String matchStatus,
            @Query("nLimit") int nLimit,
            @Query("nOffset") int nOffset
    );

    @GET("https://api.sample-app.example/api/user/match/list/v2")
    Call<ResUpcomingMatchList> getUpcomingMatchList(@Query("sportsType") String sportsType);

    @GET("https://api.sample-app.example/api/user/notification/unread-count/v1")
    Call<ResNotificationCount> getNotificationCount();

    @POST("https://api.sample-app.example/api/user/notification/list/v1")
    Call<ResNotificationList> getNotifications(@Body RequestBody req);

    @GET("https://api.sample-app.example/api/user/banner-and-event/v1")
    Call<BannerEventRes> getEventBannerRes();

    @GET("https://api.sample-app.example/api/user/opinion/match/live-list/v1")
    Call<ResMatchList> getLiveOpinionMatches(
            @Query("sportsType") String sportsType
    );

    @GET("https://api.sample-app.example/api/user/view-scorecard/{iMatchId}/v1")
    Call<ResScoreCard> viewScorecard(@Path("iMatchId") String iMatchId);

    /**
     * Sends a POST with no body, so the banner id in the path is the only input.
     */
    @POST("https://api.sample-app.example/api/user/banner/stats/{BANNER_ID}/v1")
    Call<JsonObject> bannerTapCount(@Path("BANNER_ID") String id);

    @POST("https://api.sample-app.example/api/user/subscribe-push-token/v1")
    Call<BaseResponse> sendFcmToken(@Body RequestBody req);

    /**
     * A Java view of a Kotlin suspend function. Retrofit sees the trailing Continuation, runs the
     * request as a coroutine and resumes it with the parsed JsonObject, while the Object return
     * carries the suspension marker.
     */
    @GET("https://api.sample-app.example/api/user/match/active-sports/v2")
    Object getActiveSports(Continuation<? super JsonObject> contestsFragment);

    @GET("https://api.sample-app.example/api/user/popupAds/list/v1")
    Call<PromoData> getInAppPromo();

    @POST("https://api.sample-app.example/api/user/popupAds/acknowledge/v1")
    Call<JsonObject> sendPopUpShownAcknowledgement(@Body ReqPromoAcknowledgement reqPromoAcknowledgement);

    @GET("https://api.sample-app.example/api/user/match/stream-button/v1")
    Call<ResStreamButtonVisibility> getAppText();

    @GET("https://api.sample-app.example/api/user/banner/list/{PLACE}/v1")
    Call<JsonObject> getBannersList(@Path("PLACE") String place);
}
