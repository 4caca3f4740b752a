/*
 * Two banner kinds, which Gson maps from the wire codes S and L. getValue returns the same code,
 * so it can be compared with raw strings or sent back.
 */
package com.tornera.fantasy.api.model.home.response;

import com.google.gson.annotations.SerializedName;

public enum BannerType {
    /**
     * Screen Bit
     * @see BannerScreen
     */
    @SerializedName("S")
    SCREEN("S"),

    /**
     * Link
     */
    @SerializedName("L")
    LINK("L");

    private final String value;

    BannerType(final String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
