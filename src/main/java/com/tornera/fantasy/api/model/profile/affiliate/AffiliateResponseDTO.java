/*
 * Adds the affiliate payload, read from the JSON key "data", to what BaseResponse carries; data is
 * null until that key is parsed or setData is called.
 */
package com.tornera.fantasy.api.model.profile.affiliate;

import com.tornera.fantasy.api.model.BaseResponse;

import com.google.gson.annotations.SerializedName;

public final class AffiliateResponseDTO extends BaseResponse {

    @SerializedName("data")
    private AffiliateUserInfo data;

    public final AffiliateUserInfo getData() {
        return this.data;
    }

    public final void setData(AffiliateUserInfo affiliateUserInfo) {
        this.data = affiliateUserInfo;
    }
}
