/*
 * Response wrapper whose "data" object is a CreateTeamData, so a caller reads the new team id
 * through getCreateTeamData and then getTeamId, checking each for null.
 */
package com.tornera.fantasy.api.model.match_details.response;

import com.tornera.fantasy.api.model.BaseResponse;

import com.google.gson.annotations.SerializedName;

public final class ResCreateTeam extends BaseResponse {

    @SerializedName("data")
    private CreateTeamData createTeamData;

    public final CreateTeamData getCreateTeamData() {
        return createTeamData;
    }

    public final void setCreateTeamData(CreateTeamData data) {
        createTeamData = data;
    }
}
