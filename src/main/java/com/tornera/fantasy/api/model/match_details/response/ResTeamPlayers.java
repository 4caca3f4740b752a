/*
 * Response holding one team's TeamPlayerModel under "data". It also provides setCaptainVC, which
 * changes that team's player entries in place using the team's captain and vice-captain ids.
 */
package com.tornera.fantasy.api.model.match_details.response;

import com.tornera.fantasy.api.model.BaseResponse;
import com.tornera.fantasy.api.model.match_details.MyTeamPlayerModel;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class ResTeamPlayers extends BaseResponse {

    @SerializedName("data")
    private TeamPlayerModel data;

    // Marks captain and vice-captain and applies their 2x and 1.5x point multipliers
    public final void setCaptainVC() {
        TeamPlayerModel teamPlayerModel = this.data;
        // Returns without changing anything when data or its player list is null.
        if (teamPlayerModel != null) {
            ArrayList<MyTeamPlayerModel> playerIdList = teamPlayerModel.getPlayerIdList();
            if (playerIdList != null) {
                for (MyTeamPlayerModel myTeamPlayerModel : playerIdList) {
                    // Null-safe equality on ids. A player matching the captain id never reaches
                    // the vice-captain branch, so an id used for both roles gets only the 2x.
                    if (Intrinsics.areEqual(myTeamPlayerModel.getPlayerId(), teamPlayerModel.getCaptain())) {
                        myTeamPlayerModel.setCaptain(1);
                        // Null points stay null; otherwise, for example, 12.0 becomes 24.0. Each
                        // call multiplies again, so a second call turns 24.0 into 48.0.
                        myTeamPlayerModel.setScoredPoints(myTeamPlayerModel.getScoredPoints() != null ? Double.valueOf(myTeamPlayerModel.getScoredPoints() * ((double) 2)) : null);
                    } else if (Intrinsics.areEqual(myTeamPlayerModel.getPlayerId(), teamPlayerModel.getViceCaptain())) {
                        myTeamPlayerModel.setViceCaptain(1);
                        // 1.5f widens exactly to 1.5, so 10.0 becomes 15.0. Players matching
                        // neither id are left unchanged.
                        myTeamPlayerModel.setScoredPoints(myTeamPlayerModel.getScoredPoints() != null ? Double.valueOf(myTeamPlayerModel.getScoredPoints() * ((double) 1.5f)) : null);
                    }
                }
            }
        }
    }

    public final TeamPlayerModel getData() {
        return this.data;
    }

    public final void setData(TeamPlayerModel teamPlayerModel) {
        this.data = teamPlayerModel;
    }


}
