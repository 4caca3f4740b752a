/*
 * Relays the team picker's results to the private league screen. The picked teams become a list of
 * team id strings handed to joinLeagueWithTeams, and confirmation calls onMyTeam with null.
 */
package app.matchdetails;

import app.leaderboard.TeamPickerFragment;

import com.tornera.fantasy.api.model.match_details.MyTeamModel;
import com.tornera.fantasy.main.dashboard.matchdetails.fragments.JoinPrivateLeagueFrag;

import java.util.ArrayList;

public final class JoinLeagueSelectionListener implements TeamPickerFragment.TeamPickerListener {
    @Override
    public final void onTeamsSelected(ArrayList selectedID) {
        ArrayList teamIds = new ArrayList<>(selectedID.size());

        for (MyTeamModel team : (ArrayList<MyTeamModel>) selectedID) {
            String teamId = team.getTeamId();
            // A team without an id still yields an entry, as an empty string, so the id list keeps
            // the same size and order as the picked teams.
            if (teamId == null) {
                teamId = "";
            }

            teamIds.add(teamId);
        }

        ArrayList selectedTeamIds = new ArrayList<>(teamIds);
        this.frag.joinLeagueWithTeams(selectedTeamIds);
    }

    @Override
    public final void onTeamsConfirmed() {
        this.frag.onMyTeam(null);
    }

    public JoinLeagueSelectionListener(JoinPrivateLeagueFrag frag) {
        this.frag = frag;
    }

    public final JoinPrivateLeagueFrag frag;
}
