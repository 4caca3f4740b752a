/*
 * Opens the team preview for one expert team. On a click it looks up the expert group at position
 * and, if the group has a team list, sets the expert flag on the fragment's match model. It then
 * builds preview arguments carrying the clicked index, stores the group's list in the static
 * TeamPreviewAct.teamList, and launches TeamPreviewAct.
 */
package app.matchdetails;

import android.os.Bundle;
import android.view.View;

import app.base2.BaseFragment2;
import kotlin.Unit;

import com.tornera.fantasy.api.model.home.MatchModel;
import com.tornera.fantasy.api.model.match_details.ExpertsTeams;
import com.tornera.fantasy.api.model.match_details.MyTeamModel;
import com.tornera.fantasy.main.dashboard.matchdetails.activity.TeamPreviewAct;

import java.util.ArrayList;

// Click listener for expert team items in ExpertTeamFragment, opens preview activity
public final class ExpertTeamClickListener implements View.OnClickListener {
    public final ExpertTeamFragment fragment;
    public final int position;
    /**
     * The row within the group's teamList, passed to buildArgs as the team to show first.
     */
    public final int index;

    public ExpertTeamClickListener(ExpertTeamFragment expertTeamFragment, int i, int i2) {
        this.fragment = expertTeamFragment;
        this.position = i;
        this.index = i2;
    }

    @Override
    public final void onClick(View view) {
        int i2 = this.index;
        ExpertTeamFragment expertTeamFragment = this.fragment;
        ExpertsTeams expertsTeams = expertTeamFragment.expertTeams.get(position);
        ArrayList<MyTeamModel> teamList = expertsTeams != null ? expertsTeams.getTeamList() : null;
        // When the group or its list is null, the click does nothing.
        if (teamList != null) {
            ArrayList<MyTeamModel> arrayList = TeamPreviewAct.teamList;
            String gameCategory = expertTeamFragment.getGameCategory();
            MatchModel matchModel = expertTeamFragment.getMatchModel();
            matchModel.setExpertTeam(true);
            Unit unit = Unit.INSTANCE;
            Bundle bundle = TeamPreviewAct.ArgsBuilder.buildArgs(true, gameCategory, matchModel, i2, null, null, false);
            // The list travels through this static field rather than the bundle, and it is
            // assigned before launchActivity so the preview finds it already set.
            TeamPreviewAct.teamList = teamList;
            BaseFragment2.launchActivity(expertTeamFragment, TeamPreviewAct.class, bundle, null, true, false);
        }
    }
}
