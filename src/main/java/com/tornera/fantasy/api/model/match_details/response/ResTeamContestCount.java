/*
 * Response wrapper holding one TeamContestCount from "data". The field has no default, so
 * getTeamContestCount returns null whenever the reply lacks that key.
 */
package com.tornera.fantasy.api.model.match_details.response;

import com.tornera.fantasy.api.model.BaseResponse;
import com.tornera.fantasy.api.model.home.TeamContestCount;

import com.google.gson.annotations.SerializedName;

public final class ResTeamContestCount extends BaseResponse {

    @SerializedName("data")
    private TeamContestCount teamContestCount;

    public final TeamContestCount getTeamContestCount() {
        return this.teamContestCount;
    }

    public final void setTeamContestCount(TeamContestCount teamContestCount) {
        this.teamContestCount = teamContestCount;
    }


}
