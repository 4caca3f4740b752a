/*
 * Response wrapper whose "data" object is one MatchModel; getMatchInfo returns it as Gson built
 * it, or null when the reply has no "data" key.
 */
package com.tornera.fantasy.api.model.match_details.response;

import com.tornera.fantasy.api.model.BaseResponse;
import com.tornera.fantasy.api.model.home.MatchModel;

import com.google.gson.annotations.SerializedName;

public final class ResMatchInfo extends BaseResponse {

    @SerializedName("data")
    private MatchModel matchInfo;

    public final MatchModel getMatchInfo() {
        return this.matchInfo;
    }

    public final void setMatchInfo(MatchModel matchModel) {
        this.matchInfo = matchModel;
    }


}
