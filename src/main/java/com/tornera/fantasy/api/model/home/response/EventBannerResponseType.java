/*
 * Tells a banner item apart from an opinion event. Gson reads the lowercase wire names, and
 * getValue returns that same text for each constant.
 */
package com.tornera.fantasy.api.model.home.response;

import com.google.gson.annotations.SerializedName;

public enum EventBannerResponseType {
    /**
     * Banner
     */
    @SerializedName("banner")
    BANNER("banner"),

    /**
     * Opinion Event
     */
    @SerializedName("opinion_event")
    OPINION_EVENT("opinion_event");

    private final String value;

    EventBannerResponseType(final String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
