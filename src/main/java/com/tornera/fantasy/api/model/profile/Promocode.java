/*
 * Promo code as parsed by Gson: the code, a discount, a description, the expiry time as text, and
 * a list of terms lines. Only discount has an initial value, 0.0, which stays when nDiscount is
 * missing; the other fields stay null.
 */
package com.tornera.fantasy.api.model.profile;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public final class Promocode implements Serializable {

    @SerializedName("sCode")
    private String code;

    /**
     * setDiscount accepts null, so callers should check this value before unboxing it.
     */
    @SerializedName("nDiscount")
    private Double discount = 0.0;

    @SerializedName("sInfo")
    private String description;

    /**
     * The expiry time is kept as the raw string, and nothing here parses it.
     */
    @SerializedName("dExpireTime")
    private String dExpireTime;

    @SerializedName("aTermsNConditions")
    private ArrayList<String> aTermsNConditions;

    public final ArrayList<String> getATermsNConditions() {
        return aTermsNConditions;
    }

    public final String getCode() {
        return code;
    }

    public final String getDExpireTime() {
        return dExpireTime;
    }

    public final String getDescription() {
        return description;
    }

    public final Double getDiscount() {
        return discount;
    }

    public final void setATermsNConditions(ArrayList<String> arrayList) {
        aTermsNConditions = arrayList;
    }

    public final void setCode(String str) {
        code = str;
    }

    public final void setDExpireTime(String str) {
        dExpireTime = str;
    }

    public final void setDescription(String str) {
        description = str;
    }

    public final void setDiscount(Double d) {
        discount = d;
    }
}
