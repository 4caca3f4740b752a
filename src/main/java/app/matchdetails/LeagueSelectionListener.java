/*
 * Does the same mapping for the winning breakup screen. Each picked team's id, in pick order, goes
 * to submitSelectedTeams, and confirmation calls onMyTeam with null.
 */
package app.matchdetails;

import app.leaderboard.TeamPickerFragment;

import com.tornera.fantasy.api.model.match_details.MyTeamModel;

import java.util.ArrayList;

public final class LeagueSelectionListener implements TeamPickerFragment.TeamPickerListener {
    @Override
    public final void onTeamsSelected(ArrayList selectedID) {
        ArrayList teamIds = new ArrayList<>(selectedID.size());

        for (MyTeamModel team : (ArrayList<MyTeamModel>) selectedID) {
            String teamId = team.getTeamId();
            // Null ids become empty strings rather than being dropped, so three picks always give
            // three ids.
            if (teamId == null) {
                teamId = "";
            }

            teamIds.add(teamId);
        }

        ArrayList selectedTeamIds = new ArrayList<>(teamIds);
        // The ids are copied into a new list before the call, so the fragment receives a list
        // object separate from the one built here.
        this.fragment.submitSelectedTeams(selectedTeamIds);
    }

    @Override
    public final void onTeamsConfirmed() {
        this.fragment.onMyTeam(null);
    }

    public LeagueSelectionListener(WinningBreakupFragment fragment) {
        this.fragment = fragment;
    }

    public final WinningBreakupFragment fragment;
}
