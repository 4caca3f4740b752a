/*
 * Response whose "data" array is read into MyTeamPlayerIdModel entries. The list starts empty, so
 * an absent key gives an empty list instead of null.
 */
package com.tornera.fantasy.api.model.match_details.response;

import com.tornera.fantasy.api.model.BaseResponse;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class ResMyTeams extends BaseResponse {

    @SerializedName("data")
    private List<MyTeamPlayerIdModel> data = new ArrayList();

    public final List<MyTeamPlayerIdModel> getData() {
        return this.data;
    }

    public final void setData(List<MyTeamPlayerIdModel> list) {
        this.data = list;
    }


}
