/*
 * Response wrapper whose data key holds a single MatchListData object, not an array as in
 * ResMatchList.
 */
package com.tornera.fantasy.api.model.home.response;

import com.tornera.fantasy.api.model.BaseResponse;

import com.google.gson.annotations.SerializedName;

public final class ResUpcomingMatchList extends BaseResponse {
    @SerializedName("data")
    private MatchListData data;

    public final MatchListData getData() {
        return data;
    }

    public final void setData(final MatchListData data) {
        this.data = data;
    }
}
