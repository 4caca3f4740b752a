/*
 * Response whose "data" is a flat array of player id strings. The list has no initializer, so it
 * stays null when the key is absent.
 */
package com.tornera.fantasy.api.model.match_details.response;

import com.tornera.fantasy.api.model.BaseResponse;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public final class ResJoinedMatchPlayers extends BaseResponse {

    @SerializedName("data")
    private ArrayList<String> playerIds;

    public final ArrayList<String> getPlayerIds() {
        return this.playerIds;
    }

    public final void setPlayerIds(ArrayList<String> arrayList) {
        this.playerIds = arrayList;
    }


}
