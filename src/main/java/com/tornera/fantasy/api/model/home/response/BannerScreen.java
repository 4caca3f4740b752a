package com.tornera.fantasy.api.model.home.response;

import com.google.gson.annotations.SerializedName;

public enum BannerScreen {
    /**
     * Link to Create League
     */
    @SerializedName("CR")
    CREATE_LEAGUE("CR"),
    /**
     * Link to Refer Friend
     */
    @SerializedName("S")
    REFER_FRIEND("S"),
    /**
     * Link to Deposit Amount
     */
    @SerializedName("D")
    DEPOSIT("D"),
    /**
     * Link
     */
    @SerializedName("L")
    LINK("L"),
    /**
     * Unknown screen
     */
    @SerializedName("")
    UNKNOWN(""),
    /**
     * Link to Static page;
     */
    @SerializedName("ST")
    STATIC("ST"),
    /**
     * Link to Leaderboard series;
     */
    @SerializedName("SR")
    LEADERBOARD_SERIES("SR");

    private final String value;

    BannerScreen(final String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
