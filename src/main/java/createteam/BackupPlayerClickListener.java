/*
 * Handles a click that opens the backup-player screen for the team being built in CreateTeamAct2.
 * It collects the match, the game category, the chosen player list, any existing backup players
 * and the team id into one argument Bundle. It then starts BackupPlayerAct for result with request
 * code 126 and finishes the creating activity.
 */
package createteam;

import android.os.Bundle;
import android.view.View;

import app.base2.BaseActivity;

import com.tornera.fantasy.api.model.home.MatchModel;
import com.tornera.fantasy.api.model.match_details.MyTeamModel;
import com.tornera.fantasy.main.create_team.CreateTeamAct2;
import com.tornera.fantasy.main.dashboard.home.activity.BackupPlayerAct;
import com.tornera.fantasy.main.dashboard.home.activity.CreateTeamsAct;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class BackupPlayerClickListener implements View.OnClickListener {
    public final CreateTeamAct2 activity;

    /**
     * Raw list of the players chosen so far, passed unchanged into the argument bundle.
     */
    public final ArrayList playerList;

    public final String teamId;

    public BackupPlayerClickListener(CreateTeamAct2 activity, ArrayList playerList, String teamId) {
        this.activity = activity;
        this.playerList = playerList;
        this.teamId = teamId;
    }

    @Override
    public final void onClick(View view) {
        CreateTeamAct2 activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ArrayList playerlist = this.playerList;
        Intrinsics.checkNotNullParameter(playerlist, "$playerlist");
        String teamId = this.teamId;
        Intrinsics.checkNotNullParameter(teamId, "$teamId");

        // matchModel and gameCategory must already be set on the activity; if either is null, an
        // uninitialized-property exception is thrown and nothing is launched.
        MatchModel matchModel = activity.matchModel;
        if (matchModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("matchModel");
            throw null;
        }
        String str = activity.gameCategory;
        if (str == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameCategory");
            throw null;
        }
        MyTeamModel myTeamModel = activity.myTeamModel;
        // A missing team model gives null backup players rather than an empty list.
        ArrayList backupPlayers = myTeamModel != null ? myTeamModel.getABackupPlayers() : null;
        Bundle bundle = CreateTeamsAct.Companion.buildArguments(matchModel,str,playerlist,backupPlayers,null,null,null,null,null,teamId,
                null);

        activity.launchActivityForResult(BackupPlayerAct.class, 126, bundle, null, true, true);
        // The activity finishes right after launching, so it is not on the back stack when
        // BackupPlayerAct returns.
        activity.finish();
    }
}
