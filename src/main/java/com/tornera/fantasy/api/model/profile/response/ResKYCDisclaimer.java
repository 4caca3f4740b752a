/*
 * Carries the KYC disclaimer object Gson maps from "data" onto a KYCDisclaimer; when that key is
 * absent getData returns null, so callers must check.
 */
package com.tornera.fantasy.api.model.profile.response;

import com.tornera.fantasy.api.model.BaseResponse;

import com.google.gson.annotations.SerializedName;

/**
 * The KYC disclaimer beside the inherited message and status.
 */
public final class ResKYCDisclaimer extends BaseResponse {
    @SerializedName("data")
    private KYCDisclaimer data;

    public final KYCDisclaimer getData() {
        return this.data;
    }

    public final void setData(KYCDisclaimer data) {
        this.data = data;
    }
}
