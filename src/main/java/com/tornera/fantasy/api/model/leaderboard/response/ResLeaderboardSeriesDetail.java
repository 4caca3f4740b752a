/*
 * Response for one series' details. The data array becomes LeaderboardCategory items, each with
 * its own prize breakup and HTML content. The list stays null when data is missing.
 */
package com.tornera.fantasy.api.model.leaderboard.response;

import com.tornera.fantasy.api.model.BaseResponse;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public final class ResLeaderboardSeriesDetail extends BaseResponse {
    @SerializedName("data")
    private ArrayList<LeaderboardCategory> categoryList;

    public final ArrayList<LeaderboardCategory> getCategoryList() {
        return this.categoryList;
    }

    public final void setCategoryList(final ArrayList<LeaderboardCategory> categoryList) {
        this.categoryList = categoryList;
    }
}
