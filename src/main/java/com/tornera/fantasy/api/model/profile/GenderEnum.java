/*
 * Gender values that Gson reads and writes as the single letters M, F and O. getValue returns the
 * same letter for building requests by hand.
 */
package com.tornera.fantasy.api.model.profile;

import com.google.gson.annotations.SerializedName;

public enum GenderEnum {

    @SerializedName("M")
    Male("M"),

    @SerializedName("F")
    Female("F"),

    @SerializedName("O")
    Other("O");

    private final String value;

    GenderEnum(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }
}
