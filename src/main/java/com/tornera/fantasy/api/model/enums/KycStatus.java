/*
 * KYC document states in which each constant's Gson code and its getValue string are the same
 * letter, for example REJECTED and "R".
 */
package com.tornera.fantasy.api.model.enums;

import com.google.gson.annotations.SerializedName;

public enum KycStatus {

    @SerializedName("P")
    PENDING("P"),

    @SerializedName("A")
    ACCEPTED("A"),

    @SerializedName("R")
    REJECTED("R"),

    @SerializedName("N")
    NOT_UPLOADED("N");

    private final String value;

    KycStatus(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
