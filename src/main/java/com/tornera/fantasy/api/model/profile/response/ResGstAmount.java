/*
 * Pairs the inherited response fields with one GstAmountDetail parsed from the "data" object;
 * getData stays null until Gson or setData fills it.
 */
package com.tornera.fantasy.api.model.profile.response;

import com.tornera.fantasy.api.model.BaseResponse;

import com.google.gson.annotations.SerializedName;

/**
 * The GST split of a deposit amount (fetchGstAmount).
 */
public final class ResGstAmount extends BaseResponse {
    @SerializedName("data")
    private GstAmountDetail data;

    public final GstAmountDetail getData() {
        return this.data;
    }

    public final void setData(GstAmountDetail data) {
        this.data = data;
    }
}
