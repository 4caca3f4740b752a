/*
 * Response carrying LeaguesModel entries under "data", kept in the order of the JSON array. With
 * no initializer, the list is null when the key is missing, so check it before iterating.
 */
package com.tornera.fantasy.api.model.match_details.response;

import com.tornera.fantasy.api.model.BaseResponse;
import com.tornera.fantasy.api.model.match_details.LeaguesModel;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public final class ResMatchDetail extends BaseResponse {

    @SerializedName("data")
    private ArrayList<LeaguesModel> leagueList;


    public final ArrayList<LeaguesModel> getLeagueList() {
        return this.leagueList;
    }

    public final void setLeagueList(ArrayList<LeaguesModel> arrayList) {
        this.leagueList = arrayList;
    }


}
