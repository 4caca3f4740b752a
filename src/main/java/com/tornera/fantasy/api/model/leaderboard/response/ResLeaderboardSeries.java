/*
 * Response wrapper whose data array Gson reads into LeaderboardSeries items, next to the
 * BaseResponse fields. The list stays null when data is missing.
 */
package com.tornera.fantasy.api.model.leaderboard.response;

import com.tornera.fantasy.api.model.BaseResponse;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public final class ResLeaderboardSeries extends BaseResponse {
    @SerializedName("data")
    private ArrayList<LeaderboardSeries> seriesList;

    public final ArrayList<LeaderboardSeries> getSeriesList() {
        return this.seriesList;
    }

    public final void setSeriesList(final ArrayList<LeaderboardSeries> seriesList) {
        this.seriesList = seriesList;
    }
}
