/*
 * Declares the receiver for match-detail results, with one method per response model type, so each
 * typed result has its own entry point. The interface gives no default bodies, so an implementer
 * must define every method, including the ones that share an argument type.
 */
package app.callbacks;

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

public interface MatchDetailCallbacks {
    
    /**
     * onGenericSuccess and onGenericError take the same BaseResponse type, so only the method
     * called tells success from failure; onGenericResult below takes that type too.
     */
    void onGenericSuccess(BaseResponse response);

    void onGenericError(BaseResponse response);

    void onSeasonPoints(ResSeasonPoints resSeasonPoints);
    void onMyTeam(ResMyTeam resMyTeam);
    void onVenueStats(ResVenueStats resVenueStats);

    void onMatchDetail(ResMatchDetail resMatchDetail);
    void onJoinedMatchPlayers(ResJoinedMatchPlayers resJoinedMatchPlayers);
    void onTeamPlayers(ResTeamPlayers resTeamPlayers);
    void onJoinedLeague(ResJoinedLeague resJoinedLeague);
    void onTeamCreated(ResCreateTeam resCreateTeam);

    void onPlayerScore(ResPlayerScore resPlayerScore);
    void onContestCount(TeamContestCount teamContestCount);
    
    void onPlayerStats(ResPlayerStats resPlayerStats);
    void onRecentResults(ResRecentResultsStats resRecentResultsStats);

    /**
     * Receives a raw Gson JsonObject instead of a typed model, which leaves all field reading to
     * the implementer.
     */
    void onJsonResult(JsonObject jsonObj);
    /**
     * Reports a status, a code and a message as plain values, with no response model attached.
     */
    void onStatus(int status, int code, String msg);
    void onGenericResult(BaseResponse model);
    void onMatch(MatchModel match);
    void onExpertTeam(ExpertTeam expertTeam);

    void onContestDetail(ResContestDetailModel model);

    void onPlayerInfo(ResPlayerInfo infoModel);

    void onJoinLeague(ResJoinLeague resJoinLeague);

    void onLeaderboard(ResLeaderboard resLeaderboard);

    void onExpertFilters(ResExpertFilters expertFilters);

    void onSingleJoinedLeague(ResSingleJoinedLeague resSingleJoinedLeague);
    /**
     * Takes the same ResLeaderboard type as onLeaderboard, and the next two methods mirror
     * onJoinedMatchPlayers and onMatchDetail the same way, so each pair needs its own body because
     * Java selects these by name, not by argument type.
     */
    void onLeaderboardList(ResLeaderboard body);
    void onJoinedPlayersList(ResJoinedMatchPlayers body);
    void onMatchDetailLoaded(ResMatchDetail body);

    void onHeadToHead(ResHeadToHeadStats resHeadToHeadStats);

    /**
     * Takes the same JsonObject type as onJsonResult.
     */
    void onJsonPayload(JsonObject jsonObject);

    /**
     * The only callback here that takes no argument.
     */
    void onEmpty();
}
