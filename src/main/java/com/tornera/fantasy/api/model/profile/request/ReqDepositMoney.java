/*
 * Builds a deposit request with an amount and an optional promo code, both as strings, plus a user
 * id.
 */
package com.tornera.fantasy.api.model.profile.request;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class ReqDepositMoney implements Serializable {

    @SerializedName("sPromocode")
    private String promoCode;

    /**
     * This is the only field in the class without a SerializedName string.
     */
    private String user_id;

    /**
     * The amount is a String, so any number formatting is the caller's job and the text is sent as
     * given.
     */
    @SerializedName("nAmount")
    private String amount;

    public final String getAmount() {
        return this.amount;
    }

    public final String getPromoCode() {
        return this.promoCode;
    }

    public final String getUser_id() {
        return this.user_id;
    }

    public final void setAmount(String amount) {
        this.amount = amount;
    }

    public final void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    /**
     * With Gson's default naming, user_id is written under its own field name.
     */
    public final void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
