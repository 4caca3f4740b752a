/*
 * Response wrapper that exposes one PlayerScoreData from "data", which carries a player's total
 * and point breakup; the field is null when "data" is absent.
 */
package com.tornera.fantasy.api.model.match_details.response;

import com.tornera.fantasy.api.model.BaseResponse;

import com.google.gson.annotations.SerializedName;

public final class ResPlayerScore extends BaseResponse {

    @SerializedName("data")
    private PlayerScoreData playerScoreData;

    public final PlayerScoreData getPlayerScoreData() {
        return this.playerScoreData;
    }

    public final void setPlayerScoreData(PlayerScoreData playerScoreData) {
        this.playerScoreData = playerScoreData;
    }


}
