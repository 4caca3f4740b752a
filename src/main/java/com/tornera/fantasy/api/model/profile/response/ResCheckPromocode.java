/*
 * Response for a single promo code: the object under "data" is read into a Promocode and returned
 * by getPromocode, which gives null when that key is missing.
 */
package com.tornera.fantasy.api.model.profile.response;

import com.tornera.fantasy.api.model.BaseResponse;
import com.tornera.fantasy.api.model.profile.Promocode;

import com.google.gson.annotations.SerializedName;

public final class ResCheckPromocode extends BaseResponse {

    @SerializedName("data")
    private Promocode promocode;

    public final Promocode getPromocode() {
        return this.promocode;
    }

    public final void setPromocode(Promocode promocode) {
        this.promocode = promocode;
    }
}
