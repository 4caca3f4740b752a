package com.tornera.fantasy.api.model.profile.response;

import com.tornera.fantasy.api.model.BaseResponse;

import com.google.gson.annotations.SerializedName;

/**
 * The user's KYC documents (getKYCDocDetails). Serializable through BaseResponse, as it is passed in
 * a Bundle.
 */
public final class ResKYCDetail extends BaseResponse {
    @SerializedName("data")
    private KYCDetail kyc;

    public ResKYCDetail() {
    }

    public ResKYCDetail(KYCDetail kyc) {
        this.kyc = kyc;
    }

    public final KYCDetail getKyc() {
        return this.kyc;
    }

    public final void setKyc(KYCDetail kyc) {
        this.kyc = kyc;
    }
}
