/*
 * Two authentication modes, each written in JSON as a one-letter code that getValue also returns.
 */
package com.tornera.fantasy.api.model.enums;

import com.google.gson.annotations.SerializedName;

public enum AuthType {
    @SerializedName("L")
    LOGIN("L"),

    @SerializedName("V")
    VERIFICATIONS("V");

    private final String value;

    AuthType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
