/*
 * Response wrapper holding the match list from the data key. The list can be reordered in place
 * with sortByDate or sortByDateDesc.
 */
package com.tornera.fantasy.api.model.home.response;

import com.tornera.fantasy.api.model.BaseResponse;
import com.tornera.fantasy.api.model.home.MatchModel;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public final class ResMatchList extends BaseResponse {
    /**
     * Stays null if the payload lacks data.
     */
    @SerializedName("data")
    private ArrayList<MatchModel> data;

    public final ArrayList<MatchModel> getData() {
        return data;
    }

    public final void setData(final ArrayList<MatchModel> data) {
        this.data = data;
    }
}
