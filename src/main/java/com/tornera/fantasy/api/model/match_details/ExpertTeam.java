/*
 * Gson wrapper that holds the list of expert entries found under the "expertsTeamsList" key. Each
 * entry is an ExpertsTeams with its own teams.
 */
package com.tornera.fantasy.api.model.match_details;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public final class ExpertTeam implements Serializable {

    /**
     * Null when the key is absent, since nothing initializes it.
     */
    @SerializedName("expertsTeamsList")
    private ArrayList<ExpertsTeams> expertsTeamsList;

    public final ArrayList<ExpertsTeams> getExpertsTeamsList() {
        return this.expertsTeamsList;
    }

    public final void setExpertsTeamsList(ArrayList<ExpertsTeams> expertsTeamsList) {
        this.expertsTeamsList = expertsTeamsList;
    }
}
