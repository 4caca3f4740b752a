/*
 * Gson response wrapper that maps the JSON "data" array to teamList, which stays null if the key
 * is absent.
 */
package com.tornera.fantasy.api.model.match_details;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public final class ResMyTeam implements Serializable {
    @SerializedName("data")
    private ArrayList<MyTeamModel> teamList;

    public ResMyTeam() {
    }

    public final ArrayList<MyTeamModel> getTeamList() {
        return this.teamList;
    }

    public final void setTeamList(ArrayList<MyTeamModel> teamList) {
        this.teamList = teamList;
    }
}
