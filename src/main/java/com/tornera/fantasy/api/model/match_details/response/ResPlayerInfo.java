/*
 * Wraps a single player's record, which Gson maps from the JSON "data" key onto a
 * MyTeamPlayerModel next to the inherited status fields.
 */
package com.tornera.fantasy.api.model.match_details.response;

import com.tornera.fantasy.api.model.BaseResponse;
import com.tornera.fantasy.api.model.match_details.MyTeamPlayerModel;
import com.google.gson.annotations.SerializedName;

/**
 * One player's details (MatchDetailModule.getPlayerInfo); getData returns null until set.
 */
public final class ResPlayerInfo extends BaseResponse {
    /**
     * Gson writes this field directly by reflection; setData can replace it after parsing.
     */
    @SerializedName("data")
    private MyTeamPlayerModel data;

    public final MyTeamPlayerModel getData() {
        return this.data;
    }

    public final void setData(MyTeamPlayerModel data) {
        this.data = data;
    }
}
