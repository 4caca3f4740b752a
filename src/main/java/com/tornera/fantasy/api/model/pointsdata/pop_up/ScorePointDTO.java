/*
 * Response wrapper that lists popup score rows, as Data items, under the data key. The list starts
 * as Kotlin's read-only shared empty list until parsing or setData replaces it.
 */
package com.tornera.fantasy.api.model.pointsdata.pop_up;

import com.google.gson.annotations.SerializedName;
import com.tornera.fantasy.api.model.BaseResponse;

import java.util.List;

import kotlin.collections.EmptyList;

public final class ScorePointDTO extends BaseResponse {
    @SerializedName("data")
    private List<Data> data = EmptyList.INSTANCE;


    public void setData(List<Data> list) {
        this.data = list;
    }

    public List<Data> getData() {
        return this.data;
    }
}
