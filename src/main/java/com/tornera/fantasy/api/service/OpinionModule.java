/*
 * Declares the Retrofit calls for the opinion trading feature. All of them are addressed by full
 * URL to a host separate from the other service interfaces, so the shared base URL does not apply.
 * The calls fetch trade counts, question listings, question details, order and activity books, and
 * portfolios. placeBid is the only POST and sends a caller-built raw RequestBody.
 */
package com.tornera.fantasy.api.service;

import com.tornera.fantasy.api.model.opinion.MyTradesCountRes;
import com.tornera.fantasy.api.model.opinion.PredictionListingResponseDTO;
import com.tornera.fantasy.api.model.opinion.QuestionDetailsRes;
import com.tornera.fantasy.api.model.opinion.activity_book.ActivityBookRes;
import com.tornera.fantasy.api.model.opinion.order_book.OrderBookRes;
import com.tornera.fantasy.api.model.opinion.place_bid.PlaceBidRes;
import com.tornera.fantasy.api.model.opinion.portfolio.MyPortfolioRes;
import com.tornera.fantasy.api.model.opinion.portfolio.PredictionDetailsRes;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface OpinionModule {
    @GET("https://opinion-api.sample-app.example/v1/app/myTrades/{MATCH_ID}/count")
    Call<MyTradesCountRes> getMyTradesCount(@Path("MATCH_ID") String matchId);

    @GET("https://opinion-api.sample-app.example/v1/app/subcategory/{MATCH_ID}/questions")
    Call<PredictionListingResponseDTO> getPredictionQuestionsListing(@Path("MATCH_ID") String matchId);

    @GET("https://opinion-api.sample-app.example/v1/app/myTrades/{MATCH_ID}/questions")
    Call<PredictionListingResponseDTO> getPredictionMyTrades(@Path("MATCH_ID") String matchId);

    @POST("https://opinion-api.sample-app.example/v1/app/v2/confirm-order")
    Call<PlaceBidRes> placeBid(@Body RequestBody data);

    @GET("https://opinion-api.sample-app.example/v1/app/question/{QUESTION_ID}/details")
    Call<QuestionDetailsRes> getQuestionDetails(@Path("QUESTION_ID") String questionId);

    /**
     * event_id goes into the query string and a null id leaves it out; getActivityBookData below
     * takes the same parameter.
     */
    @GET("https://opinion-api.sample-app.example/v1/app/v2/orderbook")
    Call<OrderBookRes> getOrderBookData(@Query("event_id") String event_id);

    @GET("https://opinion-api.sample-app.example/v1/app/v2/activity")
    Call<ActivityBookRes> getActivityBookData(@Query("event_id") String event_id);

    /**
     * Both match_id and status are optional at the HTTP level, because Retrofit omits whichever is
     * null; a null status with match id m sends only match_id=m.
     */
    @GET("https://opinion-api.sample-app.example/v1/app/portfolio")
    Call<MyPortfolioRes> getPredictionPortfolio(@Query("match_id") String matchId, @Query("status") String status);

    @GET("https://opinion-api.sample-app.example/v1/app/eventsPortfolioByQuestionId")
    Call<PredictionDetailsRes> getPredictionPortfolioDetails(@Query("questionId") String questionId);
}
