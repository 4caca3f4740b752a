/*
 * Handles a team picked in the team picker by asking the server to switch the leaderboard entry to
 * that team. postStepOnUiCompat runs first. The chosen id is then stored on the fragment before
 * the request is sent, and the request body carries the same id. The call is built from the
 * fragment's presenter's API client and sent through ApiCaller with the code 37 and
 * LeaderboardFragment as the caller class.
 */
package app.leaderboard;

import com.tornera.fantasy.api.model.BaseResponse;
import com.tornera.fantasy.api.model.match_details.MyTeamModel;
import com.tornera.fantasy.api.model.match_details.request.ReqSwitchTeam;
import com.tornera.fantasy.api.service.MatchDetailModule;

import retrofit2.Call;

import app.api.ApiClient;
import app.contest.privateleague.MatchDetailPresenter;
import network.ApiCaller;

public final class LeaderboardTeamSelectListener implements TeamPickerDialogFragment.TeamSelectListener {

    public LeaderboardTeamSelectListener(LeaderboardFragment leaderboardFragment) {
        this.fragment = leaderboardFragment;
    }

    public final LeaderboardFragment fragment;

    @Override
    public final void onTeamSelected(MyTeamModel team) {
        int initialOffset = LeaderboardFragment.INITIAL_OFFSET;
        fragment.postStepOnUiCompat();
        fragment.newTeamId = team.getTeamId();
        ReqSwitchTeam request = new ReqSwitchTeam();
        request.setUserTeamId(team.getTeamId());
        MatchDetailPresenter matchDetailModel = fragment.matchDetailModel;
        // A missing previous team id is sent as an empty string instead of null.
        String lastTeamId = fragment.lastSelectedTeamId != null ? fragment.lastSelectedTeamId : "";
        ApiClient apiClient = matchDetailModel.getApiClient();
        MatchDetailModule module = apiClient.getServices().getMatchDetailModule();
        Class<LeaderboardFragment> fragmentClass = LeaderboardFragment.class;
        Call<BaseResponse> call = module.switchTeam(lastTeamId, request);
        ApiCaller.execute(matchDetailModel, 37, call, fragmentClass, call);
    }
}
