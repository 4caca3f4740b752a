/*
 * Declares the Retrofit endpoints for one match and its contests: match info, league lists, team
 * counts, expert teams, player and venue stats, joining leagues, leaderboards, and creating,
 * editing and switching teams. Most methods take the match, league or team id as a path segment,
 * which Retrofit URL-encodes before substitution. Results arrive as typed models, raw JsonObject
 * or BaseResponse, each through a Call run with execute() or enqueue().
 */
package com.tornera.fantasy.api.service;

import com.google.gson.JsonObject;
import com.tornera.fantasy.api.model.BaseResponse;
import com.tornera.fantasy.api.model.leaderboard.response.ResLeaderboard;
import com.tornera.fantasy.api.model.match_details.ResExpertFilters;
import com.tornera.fantasy.api.model.match_details.ResExpertTeams;
import com.tornera.fantasy.api.model.match_details.ResJoinedLeague;
import com.tornera.fantasy.api.model.match_details.ResSingleJoinedLeague;
import com.tornera.fantasy.api.model.match_details.request.ReqBackupPlayers;
import com.tornera.fantasy.api.model.match_details.request.ReqCreateTeam;
import com.tornera.fantasy.api.model.match_details.request.ReqSwitchTeam;
import com.tornera.fantasy.api.model.match_details.response.ResContestDetailModel;
import com.tornera.fantasy.api.model.match_details.response.ResCreateTeam;
import com.tornera.fantasy.api.model.match_details.response.ResHeadToHeadStats;
import com.tornera.fantasy.api.model.match_details.response.ResJoinLeague;
import com.tornera.fantasy.api.model.match_details.response.ResJoinedMatchPlayers;
import com.tornera.fantasy.api.model.match_details.response.ResMatchDetail;
import com.tornera.fantasy.api.model.match_details.response.ResMatchInfo;
import com.tornera.fantasy.api.model.match_details.response.ResMyTeams;
import com.tornera.fantasy.api.model.match_details.response.ResPlayerInfo;
import com.tornera.fantasy.api.model.match_details.response.ResPlayerStats;
import com.tornera.fantasy.api.model.match_details.response.ResRecentResultsStats;
import com.tornera.fantasy.api.model.match_details.response.ResSeasonPoints;
import com.tornera.fantasy.api.model.match_details.response.ResTeamContestCount;
import com.tornera.fantasy.api.model.match_details.response.ResTeamPlayers;
import com.tornera.fantasy.api.model.match_details.response.ResVenueStats;

import okhttp3.RequestBody;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface MatchDetailModule {

    @GET("https://api.sample-app.example/api/user/match/{MATCH_ID}/v1")
    Call<ResMatchInfo> getMatchInfo(@Path("MATCH_ID") String MATCH_ID);

    /**
     * freeOnly is a primitive boolean, so it is always sent as true or false, while a null
     * sportsType is left out.
     */
    @GET("https://api.sample-app.example/api/user/match-league/{MATCH_ID}/list/v2")
    Call<ResMatchDetail> getLeagues(@Path("MATCH_ID") String MATCH_ID, @Query("sportsType") String sportsType, @Query("freeOnly") boolean isFreeOnly);

    @GET("https://api.sample-app.example/api/user/user-league/join-list/{MATCH_ID}/v3")
    Call<ResMatchDetail> getMyLeagues(@Path("MATCH_ID") String MATCH_ID);

    @GET("https://api.sample-app.example/api/user/user-league/join/{MATCH_ID}/v1")
    Call<ResJoinedLeague> getJoinedLeagueIds(@Path("MATCH_ID") String MATCH_ID);

    /**
     * Returns a raw JsonObject, so callers read its fields by key.
     */
    @GET("https://api.sample-app.example/api/user/user-team-count/{MATCH_ID}/v1")
    Call<JsonObject> getMyMatchTeamCount(@Path("MATCH_ID") String MATCH_ID);

    @GET("https://api.sample-app.example/api/user/my-team-contest/count/{MATCH_ID}/v1")
    Call<ResTeamContestCount> getMyTeamContestCount(@Path("MATCH_ID") String MATCH_ID);

    @GET("https://api.sample-app.example/api/user/user-team/teams/{MATCH_ID}/v3")
    Call<ResMyTeams> getMyTeams(@Path("MATCH_ID") String MATCH_ID);

    @GET("https://api.sample-app.example/api/user/experts-teams/filters/{MATCH_ID}/v3")
    Call<ResExpertFilters> getExpertTeamFilters(@Path("MATCH_ID") String MATCH_ID);

    /**
     * Three methods share this URL: this one sends no filters, and the two below add a query map,
     * with one parameter per entry.
     */
    @GET("https://api.sample-app.example/api/user/experts-teams/{MATCH_ID}/v3")
    Call<ResExpertTeams> getExpertTeams(@Path("MATCH_ID") String MATCH_ID);

    /**
     * Each Boolean entry is written as its text, so a map holding key k with true adds k=true;
     * Retrofit rejects a null key or value in the map with an exception.
     */
    @GET("https://api.sample-app.example/api/user/experts-teams/{MATCH_ID}/v3")
    Call<ResExpertTeams> getExpertTeamsParamsBoolean(@Path("MATCH_ID") String MATCH_ID, @QueryMap Map<String, Boolean> params);

    /**
     * Same endpoint but taking String values; each key and value is URL-encoded unless the map is
     * marked encoded, which it is not here.
     */
    @GET("https://api.sample-app.example/api/user/experts-teams/{MATCH_ID}/v3")
    Call<ResExpertTeams> getExpertTeamsParamsSting(@Path("MATCH_ID") String MATCH_ID, @QueryMap Map<String, String> params);

    /**
     * Returns the same ResJoinedMatchPlayers shape as getSelectedLeaguePlayerIDs, scoped by match
     * id here and by match-league id there.
     */
    @GET("https://api.sample-app.example/api/user/user-team-unique-players/{MATCH_ID}/v1")
    Call<ResJoinedMatchPlayers> getSelectedMatchPlayerIDs(@Path("MATCH_ID") String MATCH_ID);

    @GET("https://api.sample-app.example/api/user/match-player/{MATCH_ID}/v2")
    Call<ResPlayerStats> getPlayerStats(@Path("MATCH_ID") String MATCH_ID);

    @GET("https://api.sample-app.example/api/user/match/venue-stats/{MATCH_ID}/v1")
    Call<ResVenueStats> getVenueStats(@Path("MATCH_ID") String MATCH_ID);

    @GET("https://api.sample-app.example/api/user/match/head-to-head/results/{MATCH_ID}/v1")
    Call<ResHeadToHeadStats> getHeadToHeadStats(@Path("MATCH_ID") String MATCH_ID);

    @GET("https://api.sample-app.example/api/user/match/recent/results/{MATCH_ID}/v1")
    Call<ResRecentResultsStats> getRecentResultsStats(@Path("MATCH_ID") String MATCH_ID);

    /**
     * The join details go in a caller-built raw RequestBody rather than in a typed request model.
     */
    @POST("https://api.sample-app.example/api/user/user-league/join-league/v3")
    Call<ResJoinLeague> joinLeague(@Body RequestBody req);

    /**
     * noCache is a primitive int, so a value such as 0 or 1 is always present in the query.
     */
    @GET("https://api.sample-app.example/api/user/match-league/{id}/v1")
    Call<ResContestDetailModel> getContestDetail(@Path("id") String id,
                                                 @Query("noCache") int noCache);

    @GET("https://api.sample-app.example/api/user/user-league/join-details/{MATCH_LEAGUE_ID}/v1")
    Call<ResSingleJoinedLeague> getJoinedLeagueDetail(@Path("MATCH_LEAGUE_ID") String MATCH_LEAGUE_ID);

    @GET("https://api.sample-app.example/api/user/user-team-unique-players-league/{MATCH_LEAGUE_ID}/v2")
    Call<ResJoinedMatchPlayers> getSelectedLeaguePlayerIDs(@Path("MATCH_LEAGUE_ID") String MATCH_LEAGUE_ID);

    /**
     * createTeam POSTs a ReqCreateTeam to this path, and editTeam PUTs the same model to this path
     * plus a TEAM_ID segment.
     */
    @POST("https://api.sample-app.example/api/user/user-team/v3")
    Call<ResCreateTeam> createTeam(@Body ReqCreateTeam req);

    @GET("https://api.sample-app.example/api/user/match-player-info/{iMatchPlayerId}/v1")
    Call<ResPlayerInfo> getPlayerInfo(@Path("iMatchPlayerId") String iMatchPlayerId);

    @GET("https://api.sample-app.example/api/user/match-player/season-point/{iMatchPlayerId}/v2")
    Call<ResSeasonPoints> getPlayerSeasonInfo(@Path("iMatchPlayerId") String iMatchPlayerId);

    /**
     * Sends a PUT with no body to the team's picked-count path and returns only the BaseResponse
     * status fields.
     */
    @PUT("https://api.sample-app.example/api/user/user-team/picked-count/{TEAM_ID}/v3")
    Call<BaseResponse> getExpertTeamsCount(@Path("TEAM_ID") String teamId);

    /**
     * nOffset is an int and is always sent, whereas nLimit is a boxed Integer and nPutTime a
     * String, so a null for either drops that parameter. For example, offset 20, nPutTime null and
     * limit 10 give nOffset=20&nLimit=10.
     */
    @GET("https://api.sample-app.example/api/user/leaderboard/list/{iMatchLeagueId}/v2")
    Call<ResLeaderboard> getLeaderboard(@Path("iMatchLeagueId") String iMatchLeagueId,
                                        @Query("nOffset") int nOffset,
                                        @Query("nPutTime") String nPutTime,
                                        @Query("nLimit") Integer nLimit);

    @GET("https://api.sample-app.example/api/user/user-team/team-player-leaderboard/{USER_TEAM_ID}/v2")
    Call<ResTeamPlayers> getTeamPlayers(@Path("USER_TEAM_ID") String userTeamId);

    /**
     * The parameter is named iMatchLeagueId as in getLeaderboard, but the template placeholder is
     * id.
     */
    @GET("https://api.sample-app.example/api/user/leaderboard/my-teams/{id}/v2")
    Call<ResLeaderboard> getLeaderboardMyTeams(@Path("id") String iMatchLeagueId);

    /**
     * Needs both the user-league id in the path and a ReqSwitchTeam body, and the reply carries
     * only BaseResponse fields.
     */
    @PUT("https://api.sample-app.example/api/user/user-league/switch-team/{USER_LEAGUE_ID}/v1")
    Call<BaseResponse> switchTeam(@Path("USER_LEAGUE_ID") String userLeagueId, @Body ReqSwitchTeam req);

    @PUT("https://api.sample-app.example/api/user/user-team/{TEAM_ID}/v3")
    Call<BaseResponse> editTeam(@Path("TEAM_ID") String teamId, @Body ReqCreateTeam req);

    /**
     * Backup players are posted per team: the TEAM_ID path picks the team and ReqBackupPlayers
     * carries the selection.
     */
    @POST("https://api.sample-app.example/api/user/user-team/add-backup/{TEAM_ID}/v1")
    Call<BaseResponse> addBackUpPlayer(@Path("TEAM_ID") String teamId, @Body ReqBackupPlayers req);


}
