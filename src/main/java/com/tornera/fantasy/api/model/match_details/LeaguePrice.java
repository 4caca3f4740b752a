/*
 * Gson model for one prize band in a league: a rank range, a rank type, and either a prize value
 * or gadget details. Its two display methods turn these fields into strings for the UI. Rank
 * numbers are formatted through FormatUtils.formatRank, and both methods fall back to "" rather
 * than returning null.
 */
package com.tornera.fantasy.api.model.match_details;

import com.tornera.fantasy.api.model.enums.RankType;

import java.io.Serializable;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

import app.util.FormatUtils;

public final class LeaguePrice implements Serializable {

    @SerializedName("sImage")
    private String gadgetImage;
    @SerializedName("sInfo")
    private String gadgetInfo;
    @SerializedName("nPrize")
    private String prize;
    @SerializedName("nRankFrom")
    private Integer rankFrom;
    @SerializedName("nRankTo")
    private Integer rankTo;
    @SerializedName("eRankType")
    private RankType rankType;


    // Extra prizes show the gadget info, all others the prize value
    public final String getDisplayPrize(double amount) {
        // When rankType is RankType.Extra, the gadget info is used even if it is null, and the
        // prize is ignored. For every other type the prize is used. Example: a non-Extra band with
        // prize "500" returns "500". An Extra band with null gadgetInfo returns "", because of the
        // final null check.
        String s;
        if (rankType == RankType.Extra) {
            s = gadgetInfo;
        } else if (prize != null) {
            s = prize;
        } else {
            s = "";
        }
        return (s != null ? s : "");
    }

    public final String getFromToRankString() {
        // Returns "" if either bound is null. Objects.equals compares the boxed values instead of
        // their identities. Example: 1 to 1 formats a single rank from "1". A range of 1 to 3
        // gives formatRank("1") + " - " + formatRank("3").
        return (rankFrom != null && rankTo != null)  ? Objects.equals(rankFrom, rankTo) ? FormatUtils.formatRank(String.valueOf(rankFrom)) : FormatUtils.formatRank(String.valueOf(rankFrom)) + " - " + FormatUtils.formatRank(String.valueOf(rankTo)) : "";
    }

    public final String getGadgetImage() {
        return gadgetImage;
    }

    public final String getGadgetInfo() {
        return gadgetInfo;
    }

    public final String getPrize() {
        return prize;
    }

    public final Integer getRankFrom() {
        return rankFrom;
    }

    public final Integer getRankTo() {
        return rankTo;
    }

    public final RankType getRankType() {
        return rankType;
    }

    public final void setGadgetImage(String gadgetImage) {
        this.gadgetImage = gadgetImage;
    }

    public final void setGadgetInfo(String gadgetInfo) {
        this.gadgetInfo = gadgetInfo;
    }

    public final void setPrize(String prize) {
        this.prize = prize;
    }

    public final void setRankFrom(Integer rankFrom) {
        this.rankFrom = rankFrom;
    }

    public final void setRankTo(Integer rankTo) {
        this.rankTo = rankTo;
    }

    public final void setRankType(RankType rankType) {
        this.rankType = rankType;
    }
}
