/*
 * Response carrying one TdsCalculation object under "data"; it adds only that field to
 * BaseResponse, and getData returns null when nothing was parsed or set.
 */
package com.tornera.fantasy.api.model.profile.response;

import com.tornera.fantasy.api.model.BaseResponse;
import com.tornera.fantasy.api.model.profile.transactions.TdsCalculation;

import com.google.gson.annotations.SerializedName;

public final class ResTdsCalculations extends BaseResponse {

    @SerializedName("data")
    private TdsCalculation data;

    public final TdsCalculation getData() {
        return this.data;
    }

    public final void setData(TdsCalculation tdsCalculation) {
        this.data = tdsCalculation;
    }
}
