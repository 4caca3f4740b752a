/*
 * Holds the id of a team the server reports as created, read by Gson from the "_id" key.
 */
package com.tornera.fantasy.api.model.match_details.response;

import com.google.gson.annotations.SerializedName;

public final class CreateTeamData {

    @SerializedName("_id")
    private String teamId;

    public final String getTeamId() {
        return teamId;
    }

    public final void setTeamId(String s) {
        this.teamId = s;
    }
}
