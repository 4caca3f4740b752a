package com.tornera.fantasy.api.model.profile.affiliate;

import com.tornera.fantasy.api.model.BaseResponse;

import rc.b_2;

/**
 * Wraps one AffiliateUserInfo tagged "data". getData returns null until it is set.
 */
public final class AffiliateResponseDTO extends BaseResponse {

    @b_2("data")
    private AffiliateUserInfo data;

    public final AffiliateUserInfo getData() {
        return this.data;
    }

    public final void setData(AffiliateUserInfo affiliateUserInfo) {
        this.data = affiliateUserInfo;
    }
}
