/*
 * Response to a share-code check. Gson fills the BaseResponse fields and maps the data object to a
 * single LeaguesModel, which stays null when the key is absent.
 */
package com.tornera.fantasy.api.model.private_league.response;

import com.tornera.fantasy.api.model.BaseResponse;
import com.tornera.fantasy.api.model.match_details.LeaguesModel;

import com.google.gson.annotations.SerializedName;

public final class ResContestCodeCheck extends BaseResponse {

    @SerializedName("data")
    private LeaguesModel data;

    public final LeaguesModel getData() {
        return data;
    }

    public final void setData(LeaguesModel leaguesModel) {
        data = leaguesModel;
    }
}
