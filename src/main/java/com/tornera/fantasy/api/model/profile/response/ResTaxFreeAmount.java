/*
 * Response carrying one TaxFreeAmount object under "data"; it adds only that field to
 * BaseResponse, and getData returns null when nothing was parsed or set.
 */
package com.tornera.fantasy.api.model.profile.response;

import com.tornera.fantasy.api.model.BaseResponse;
import com.tornera.fantasy.api.model.profile.transactions.TaxFreeAmount;

import com.google.gson.annotations.SerializedName;

public final class ResTaxFreeAmount extends BaseResponse {

    @SerializedName("data")
    private TaxFreeAmount data;

    public final TaxFreeAmount getData() {
        return this.data;
    }

    public final void setData(TaxFreeAmount taxFreeAmount) {
        this.data = taxFreeAmount;
    }
}
