/*
 * Request body with a single "iUserTeamId" field that carries the id of the user team to switch
 * to.
 */
package com.tornera.fantasy.api.model.match_details.request;

import com.google.gson.annotations.SerializedName;

public final class ReqSwitchTeam {
    @SerializedName("iUserTeamId")
    private String userTeamId;

    public ReqSwitchTeam() {
    }

    public final String getUserTeamId() {
        return this.userTeamId;
    }

    public final void setUserTeamId(String userTeamId) {
        this.userTeamId = userTeamId;
    }
}
