/*
 * One expert's entry: the user ID, a name and that expert's teams, which are read from the "data"
 * key into MyTeamModel items.
 */
package com.tornera.fantasy.api.model.match_details;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public final class ExpertsTeams implements Serializable {

    @SerializedName("iUserId")
    private String iUserId;
    @SerializedName("sName")
    private String sName;
    /**
     * Starts as an empty list, but a JSON null for "data" or setTeamList(null) replaces it with
     * null, so callers should not assume it is non-null.
     */
    @SerializedName("data")
    private ArrayList<MyTeamModel> teamList = new ArrayList();

    public final ArrayList<MyTeamModel> getTeamList() {
        return this.teamList;
    }

    public final void setTeamList(ArrayList<MyTeamModel> teamList) {
        this.teamList = teamList;
    }

    /**
     * iUserId has a getter but no setter, so only Gson parsing fills it.
     */
    public final String getIUserId() {
        return this.iUserId;
    }

    public final String getSName() {
        return this.sName;
    }

    public final void setSName(String sName) {
        this.sName = sName;
    }
}
