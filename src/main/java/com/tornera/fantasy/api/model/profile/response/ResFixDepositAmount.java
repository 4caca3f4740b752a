/*
 * Holds the list Gson reads from "data", in the server's order; getData returns null when that key
 * is missing, so callers must check before iterating.
 */
package com.tornera.fantasy.api.model.profile.response;

import com.tornera.fantasy.api.model.BaseResponse;
import java.util.List;
import com.google.gson.annotations.SerializedName;

/**
 * The quick-add deposit amounts; each item's nPosition (1-3) picks its chip.
 */
public final class ResFixDepositAmount extends BaseResponse {
    @SerializedName("data")
    private List<FixDepositAmount> data;

    public final List<FixDepositAmount> getData() {
        return this.data;
    }

    public final void setData(List<FixDepositAmount> data) {
        this.data = data;
    }
}
