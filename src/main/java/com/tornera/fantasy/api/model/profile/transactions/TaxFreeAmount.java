/*
 * Holds one optional amount that Gson reads from the key nTaxFreeAmount; the field stays null when
 * that key is absent from the JSON.
 */
package com.tornera.fantasy.api.model.profile.transactions;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class TaxFreeAmount implements Serializable {
    @SerializedName("nTaxFreeAmount")
    private Double taxFreeAmount;

    public final Double getTaxFreeAmount() {
        return taxFreeAmount;
    }

    public final void setTaxFreeAmount(Double taxFreeAmount) {
        this.taxFreeAmount = taxFreeAmount;
    }
}
