/*
 * Payment gateway keys. The SerializedName values match the key strings, so Gson parsing and
 * getKey both use AMAZON, CASHFREE or CASHFREE_UPI.
 */
package com.tornera.fantasy.api.model.profile;

import com.google.gson.annotations.SerializedName;

public enum PaymentOptionsEnum {

    @SerializedName("AMAZON")
    AMAZON("AMAZON"),

    @SerializedName("CASHFREE")
    CASH_FREE("CASHFREE"),

    @SerializedName("CASHFREE_UPI")
    CASH_FREE_UPI("CASHFREE_UPI");

    private final String key;

    PaymentOptionsEnum(String str) {
        this.key = str;
    }

    public final String getKey() {
        return this.key;
    }
}
