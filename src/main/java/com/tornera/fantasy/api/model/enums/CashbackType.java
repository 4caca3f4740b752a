/*
 * Cashback kinds read from the JSON codes "B" and "C", each holding a string resource id that
 * screens can resolve into a localized label.
 */
package com.tornera.fantasy.api.model.enums;

import com.fantasy.sg11.R;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public enum CashbackType implements Serializable {

    @SerializedName("B")
    Bonus(R.string.cashback_bonus),

    @SerializedName("C")
    Cash(R.string.cashback_cash);

    private final int labelRes;

    CashbackType(int labelRes) {
        this.labelRes = labelRes;
    }

    public final int getLabelRes() {
        return this.labelRes;
    }
}
