/*
 * Wraps the rank list from the data array as LeaderboardRank rows. Like ResBelviTraMyRank, it has
 * no BaseResponse envelope fields and implements Serializable.
 */
package com.tornera.fantasy.api.model.leaderboard.response;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public final class ResBelviTraRank implements Serializable {
    @SerializedName("data")
    private ArrayList<LeaderboardRank> rankList;

    public final ArrayList<LeaderboardRank> getRankList() {
        return this.rankList;
    }

    public final void setRankList(final ArrayList<LeaderboardRank> rankList) {
        this.rankList = rankList;
    }
}
