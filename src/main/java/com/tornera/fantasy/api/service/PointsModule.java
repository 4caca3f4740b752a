/*
 * Declares two Retrofit GET calls that return untyped JsonObject: the scoring system for the
 * format sent as the eFormat query, and the points of one match player named by the path id.
 */
package com.tornera.fantasy.api.service;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface PointsModule {

  @GET("https://api.gameserver.example/api/user/score-point/v1" )
  Call<JsonObject> getPointsSystem(@Query("eFormat") String matchKey
  );

  @GET("https://api.gameserver.example/api/user/match-player/score-point/{iMatchPlayerId}/v1")
  Call<JsonObject> getMatchPlayerPoints(
      @Path("iMatchPlayerId") String matchPlayerKey
  );

}
