/*
 * Request holding an amount and a promo code, both as strings, plus an auto-apply flag.
 */
package com.tornera.fantasy.api.model.profile.request;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class ReqGstAmount implements Serializable {

    @SerializedName("nAmount")
    private String amount;

    @SerializedName("sPromocode")
    private String promoCode;

    /**
     * A boxed Boolean with three states: true, false, or null, which Gson's default settings leave
     * out of the JSON.
     */
    @SerializedName("bAutoApply")
    private Boolean bAutoApply;

    public final String getAmount() {
        return this.amount;
    }

    public final Boolean getBAutoApply() {
        return this.bAutoApply;
    }

    public final String getPromoCode() {
        return this.promoCode;
    }

    public final void setAmount(String amount) {
        this.amount = amount;
    }

    public final void setBAutoApply(Boolean bAutoApply) {
        this.bAutoApply = bAutoApply;
    }

    public final void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }
}
