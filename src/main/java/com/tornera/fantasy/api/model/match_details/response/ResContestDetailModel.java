/*
 * Response wrapper that adds one LeaguesModel, read from the "data" key, to the BaseResponse
 * fields; the league is null when that key is absent.
 */
package com.tornera.fantasy.api.model.match_details.response;

import com.tornera.fantasy.api.model.BaseResponse;
import com.tornera.fantasy.api.model.match_details.LeaguesModel;

import com.google.gson.annotations.SerializedName;

public final class ResContestDetailModel extends BaseResponse {

    @SerializedName("data")
    private LeaguesModel league;

    public final LeaguesModel getLeague() {
        return this.league;
    }

    public final void setLeague(LeaguesModel leaguesModel) {
        this.league = leaguesModel;
    }


}
