/*
 * Response wrapper that pairs the BaseResponse fields with one LeaguesModel under "data". It has
 * the same shape as the contest detail response but its own type.
 */
package com.tornera.fantasy.api.model.match_details.response;

import com.tornera.fantasy.api.model.BaseResponse;
import com.tornera.fantasy.api.model.match_details.LeaguesModel;

import com.google.gson.annotations.SerializedName;

public final class ResCreatePrivateContest extends BaseResponse {

    @SerializedName("data")
    private LeaguesModel data;

    public final LeaguesModel getData() {
        return this.data;
    }

    public final void setData(LeaguesModel leaguesModel) {
        this.data = leaguesModel;
    }


}
