/*
 * Provides a screen that inflates the act_join_league layout and registers as a
 * MatchDetailCallbacks receiver, but does no work of its own when results arrive. Each callback
 * that takes an annotated non-null argument only verifies that argument and then returns. The
 * others, including init, have empty bodies. No views are bound and no state changes after
 * creation, so any join behaviour has to be added to these callbacks or to init. The only values
 * it hands back to its base class are its log tag as the session id, a null default screen tag and
 * its layout id.
 */
package com.tornera.fantasy.main.dashboard.matchdetails.activity;

import app.base2.BaseActivity;
import app.callbacks.MatchDetailCallbacks;
import com.fantasy.sg11.R;
import com.google.gson.JsonObject;
import com.tornera.fantasy.api.model.BaseResponse;
import com.tornera.fantasy.api.model.home.MatchModel;
import com.tornera.fantasy.api.model.home.TeamContestCount;
import com.tornera.fantasy.api.model.leaderboard.response.ResLeaderboard;
import com.tornera.fantasy.api.model.match_details.ExpertTeam;
import com.tornera.fantasy.api.model.match_details.ResExpertFilters;
import com.tornera.fantasy.api.model.match_details.ResJoinedLeague;
import com.tornera.fantasy.api.model.match_details.ResMyTeam;
import com.tornera.fantasy.api.model.match_details.ResSingleJoinedLeague;
import com.tornera.fantasy.api.model.match_details.response.ResContestDetailModel;
import com.tornera.fantasy.api.model.match_details.response.ResCreateTeam;
import com.tornera.fantasy.api.model.match_details.response.ResHeadToHeadStats;
import com.tornera.fantasy.api.model.match_details.response.ResJoinLeague;
import com.tornera.fantasy.api.model.match_details.response.ResJoinedMatchPlayers;
import com.tornera.fantasy.api.model.match_details.response.ResMatchDetail;
import com.tornera.fantasy.api.model.match_details.response.ResPlayerInfo;
import com.tornera.fantasy.api.model.match_details.response.ResPlayerScore;
import com.tornera.fantasy.api.model.match_details.response.ResPlayerStats;
import com.tornera.fantasy.api.model.match_details.response.ResRecentResultsStats;
import com.tornera.fantasy.api.model.match_details.response.ResSeasonPoints;
import com.tornera.fantasy.api.model.match_details.response.ResTeamPlayers;
import com.tornera.fantasy.api.model.match_details.response.ResVenueStats;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class JoinPrivateLeagueAct extends BaseActivity implements MatchDetailCallbacks {
  public static final int NONE = 0;

  /**
   * Returned unchanged by getSessionId, so this string is the session id for the screen.
   */
  public final String logTag = "JoinPrivateLeagueAct";

  /**
   * Keyed the same way as the view cache in PrivateLeagueAct, but no method here reads or fills
   * it.
   */
  private final LinkedHashMap viewCache = new LinkedHashMap<>();

  @Override
  public void onSeasonPoints(@NotNull ResSeasonPoints response) {
    // Intrinsics.checkNotNullParameter throws at once if the caller passes null, with the
    // parameter name in the message. Past that check the method does nothing, and so do the other
    // checked callbacks below.
    Intrinsics.checkNotNullParameter(response, "response");
  }

  @Override
  public void onVenueStats(@NotNull ResVenueStats venueStatsResponse) {
    Intrinsics.checkNotNullParameter(venueStatsResponse, "venueStatsResponse");
  }

  @Override
  public void onGenericError(@NotNull BaseResponse switchTeamResponse) {
    Intrinsics.checkNotNullParameter(switchTeamResponse, "switchTeamResponse");
  }

  @Override
  public void onMatchDetail(@NotNull ResMatchDetail resMatchDetail) {
    Intrinsics.checkNotNullParameter(resMatchDetail, "resMatchDetail");
  }

  @Override
  public void onJoinedMatchPlayers(@NotNull ResJoinedMatchPlayers response) {
    Intrinsics.checkNotNullParameter(response, "response");
  }

  @Override
  public void onTeamPlayers(@NotNull ResTeamPlayers response) {
    Intrinsics.checkNotNullParameter(response, "response");
  }

  @Override
  public void onJoinedLeague(@NotNull ResJoinedLeague resJoinedLeague) {
    Intrinsics.checkNotNullParameter(resJoinedLeague, "resJoinedLeague");
  }

  @Override
  public void onTeamCreated(@NotNull ResCreateTeam resCreateTeam) {
    Intrinsics.checkNotNullParameter(resCreateTeam, "resCreateTeam");
  }

  @Override
  public void onPlayerScore(@NotNull ResPlayerScore resScore) {
    Intrinsics.checkNotNullParameter(resScore, "resScore");
  }

  @Override
  public void onPlayerStats(@NotNull ResPlayerStats playerStatsResponse) {
    Intrinsics.checkNotNullParameter(playerStatsResponse, "playerStatsResponse");
  }

  @Override
  public void onRecentResults(@NotNull ResRecentResultsStats recentResultsStatsRes) {
    Intrinsics.checkNotNullParameter(recentResultsStatsRes, "recentResultsStatsRes");
  }

  @Override
  public void onGenericSuccess(@NotNull BaseResponse addBackUpResponse) {
    Intrinsics.checkNotNullParameter(addBackUpResponse, "addBackUpResponse");
  }

  @Override
  public void onJsonResult(@NotNull JsonObject response) {
    Intrinsics.checkNotNullParameter(response, "response");
  }

  @Override
  public void onGenericResult(@NotNull BaseResponse editTeamResponse) {
    Intrinsics.checkNotNullParameter(editTeamResponse, "editTeamResponse");
  }

  @Override
  public void onContestDetail(@NotNull ResContestDetailModel resMatchDetail) {
    Intrinsics.checkNotNullParameter(resMatchDetail, "resMatchDetail");
  }

  @Override
  public void onPlayerInfo(@NotNull ResPlayerInfo playerInfoResponse) {
    Intrinsics.checkNotNullParameter(playerInfoResponse, "playerInfoResponse");
  }

  @Override
  public String getSessionId() {
    // Reuses logTag rather than building a per-instance value, so every instance reports the same
    // session id.
    return logTag;
  }

  @Override
  public void onEmpty() {
  }

  @Override
  public void onJoinLeague(@NotNull ResJoinLeague resJoinLeague) {
    Intrinsics.checkNotNullParameter(resJoinLeague, "resJoinLeague");
  }

  @Override
  public void onLeaderboard(@NotNull ResLeaderboard response) {
    Intrinsics.checkNotNullParameter(response, "response");
  }

  @Override
  public void onSingleJoinedLeague(@NotNull ResSingleJoinedLeague resSingleJoinedLeague) {
    Intrinsics.checkNotNullParameter(resSingleJoinedLeague, "resSingleJoinedLeague");
  }

  @Override
  public void onLeaderboardList(@NotNull ResLeaderboard response) {
    Intrinsics.checkNotNullParameter(response, "response");
  }

  @Override
  public void onJoinedPlayersList(@NotNull ResJoinedMatchPlayers response) {
    Intrinsics.checkNotNullParameter(response, "response");
  }

  @Override
  public void onMatchDetailLoaded(@NotNull ResMatchDetail resMatchDetail) {
    Intrinsics.checkNotNullParameter(resMatchDetail, "resMatchDetail");
  }

  @Override
  public void onHeadToHead(@NotNull ResHeadToHeadStats headToHeadStatsRes) {
    Intrinsics.checkNotNullParameter(headToHeadStatsRes, "headToHeadStatsRes");
  }

  @Override
  public void onJsonPayload(@NotNull JsonObject pointSystem) {
    Intrinsics.checkNotNullParameter(pointSystem, "pointSystem");
  }


  @Override
  public String getDefaultScreenTag() {
    // No default screen tag is supplied; the base class gets null.
    return null;
  }

  @Override
  public void onStatus(int status, int statusType, String message) {
  }

  @Override
  public int getLayoutResId() {
    // The base class inflates this layout; nothing in this class looks up views from it.
    return R.layout.act_join_league;
  }

  @Override
  public void init() {
  }

  @Override
  public void onExpertFilters(ResExpertFilters filters) {
  }

  @Override
  public void onMatch(MatchModel matchModel) {
  }

  @Override
  public void onMyTeam(ResMyTeam myTeamResponse) {
  }

  @Override
  public void onExpertTeam(ExpertTeam teamsResponse) {
  }

  @Override
  public void onContestCount(TeamContestCount countResponse) {
  }
}
