/*
 * Sign-in methods, each with a one-letter code that Gson reads from JSON and getValue returns; for
 * example, MOBILE is "M".
 */
package com.tornera.fantasy.api.model.enums;

import com.google.gson.annotations.SerializedName;

public enum LoginType {

    @SerializedName("E")
    EMAIL("E"),

    @SerializedName("M")
    MOBILE("M"),

    @SerializedName("T")
    TRUECALLER("T");

    private final String value;

    LoginType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
