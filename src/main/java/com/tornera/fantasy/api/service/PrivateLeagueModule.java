/*
 * Declares the Retrofit calls behind private leagues. One call reads the league settings, and
 * three calls post a caller-built RequestBody to compute the entry fee, preview the prize breakup
 * or create the contest. checkContestCode sends a typed request and returns the same response type
 * as createContest.
 */
package com.tornera.fantasy.api.service;

import com.tornera.fantasy.api.model.match_details.response.ResCreatePrivateContest;
import com.tornera.fantasy.api.model.private_league.request.ReqCheckContestCode;
import com.tornera.fantasy.api.model.private_league.response.ResCalculateEntryFee;
import com.tornera.fantasy.api.model.private_league.response.ResPrivateLeagueValidation;
import com.tornera.fantasy.api.model.private_league.response.ResWinningBreakup;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface PrivateLeagueModule {

  @GET("https://api.gameserver.example/api/user/setting/PrivateLeague/v2")
  Call<ResPrivateLeagueValidation> getPrivateLeagueValidation();

  /**
   * The three settings-based posts each take a raw RequestBody, so the caller decides the JSON
   * shape, and each returned Call can run only once.
   */
  @POST("https://api.gameserver.example/api/user/private-league/calculate-fee/v2")
  Call<ResCalculateEntryFee> calculateEntryFee(@Body RequestBody settingsFragment);

  @POST("https://api.gameserver.example/api/user/private-league/prize-breakup/v2")
  Call<ResWinningBreakup> getWinningBreakup(@Body RequestBody settingsFragment);

  @POST("https://api.gameserver.example/api/user/private-league/v2")
  Call<ResCreatePrivateContest> createContest(@Body RequestBody settingsFragment);

  @POST("https://api.gameserver.example/api/user/private-league/verify-code/v1")
  Call<ResCreatePrivateContest> checkContestCode(@Body ReqCheckContestCode reqCheckContestCode);

}
