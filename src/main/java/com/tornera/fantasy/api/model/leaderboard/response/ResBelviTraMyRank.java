/*
 * Wraps a single LeaderboardRank under data. It does not extend BaseResponse, so Gson reads only
 * the data key into it.
 */
package com.tornera.fantasy.api.model.leaderboard.response;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class ResBelviTraMyRank implements Serializable {
    @SerializedName("data")
    private LeaderboardRank myRank;

    public final LeaderboardRank getMyRank() {
        return this.myRank;
    }

    public final void setMyRank(final LeaderboardRank leaderboardRank) {
        this.myRank = leaderboardRank;
    }
}
