/*
 * Holds banner entries from API JSON, which Gson fills through prefixed keys such as "sImage",
 * "eScreen" and "nPosition". getBannerImg turns the stored relative image path into a full address
 * by prepending BaseUrlHolder.mediaBaseUrl. Every other getter returns its field unchanged, and
 * the class has no setters, so an instance is read-only once parsed.
 */
package com.tornera.fantasy.api.model.home;

import com.tornera.fantasy.api.model.home.response.BannerScreen;
import com.tornera.fantasy.api.model.home.response.BannerType;


import app.main.BaseUrlHolder;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class BannerModel implements Serializable {
    @SerializedName("_id")
    private String id;

    @SerializedName("sImage")
    private String bannerImg;

    @SerializedName("eScreen")
    private BannerScreen bannerScreen;

    @SerializedName("sLink")
    private String link;

    @SerializedName("iSeriesId")
    private final String iSeriesId;

    @SerializedName("iSeriesCategoryId")
    private final String iSeriesCategoryId;

    @SerializedName("eType")
    private BannerType bannerType;

    @SerializedName("sDescription")
    private String description;

    @SerializedName("eCategory")
    private String category;

    @SerializedName("nPosition")
    private final int position;

    @SerializedName("iMatchId")
    private String iMatchId;

    @SerializedName("iMatchLeagueId")
    private String iMatchLeagueId;

    /**
     * Gson uses this no-argument constructor, so these defaults remain when the JSON leaves the
     * keys out: position -1 and empty series ids. When the keys are present, Gson's reflection
     * still overwrites the final fields.
     */
    public BannerModel() {
        position = -1;
        iSeriesId = "";
        iSeriesCategoryId = "";
    }

    public final String getBannerImg() {
        // Plain concatenation: no separator is added between the two parts, and a missing sImage
        // gives mediaBaseUrl followed by "null".
        return BaseUrlHolder.mediaBaseUrl + bannerImg;
    }

    public final BannerScreen getBannerScreen() {
        return bannerScreen;
    }

    public final BannerType getBannerType() {
        return bannerType;
    }

    public final String getCategory() {
        return category;
    }

    public final String getDescription() {
        return description;
    }

    public final String getIMatchId() {
        return iMatchId;
    }

    public final String getIMatchLeagueId() {
        return iMatchLeagueId;
    }

    public final String getISeriesCategoryId() {
        return iSeriesCategoryId;
    }

    public final String getISeriesId() {
        return iSeriesId;
    }

    public final String getId() {
        return id;
    }

    public final String getLink() {
        return link;
    }

    public final int getPosition() {
        return position;
    }
}
