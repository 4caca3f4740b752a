/*
 * One prize row of a leaderboard: a single rank or a rank range, the prize amount as text, the
 * rank type, a gadget image and info, and winning info. getRank turns these into a label. It uses
 * nRankFrom and nRankTo when both are present and falls back to the rank field otherwise.
 */
package com.tornera.fantasy.api.model.leaderboard.response;

import com.tornera.fantasy.api.model.enums.RankType;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class PrizeBreakup implements Serializable {
    @SerializedName("sImage")
    private String gadgetImage;
    @SerializedName("sInfo")
    private String gadgetInfo;
    @SerializedName("nPrize")
    private String prize;
    private String rank;
    @SerializedName("nRankFrom")
    private String rankFrom;
    @SerializedName("nRankTo")
    private String rankTo;
    /**
     * Gson maps eRankType onto RankType constants, and a code with no matching constant leaves
     * this null.
     */
    @SerializedName("eRankType")
    private RankType rankType;
    /**
     * Starts as an empty string, so a row without sWinningInfo reads as empty. setSWinningInfo
     * rejects null to keep it that way.
     */
    @SerializedName("sWinningInfo")
    private String sWinningInfo = "";

    // "from - to" for a range of ranks, otherwise the single rank (or "" if none is set)
    public final String getRank() {
        String result;
        String from = this.rankFrom;
        String empty = "";
        String to;
        // The range branch needs both ends. For example, from "1" with to null falls back to rank,
        // and to "" when rank is also null.
        if (from == null || (to = this.rankTo) == null) {
            result = this.rank;
            if (result == null) {
                return empty;
            }
        } else if (!Intrinsics.areEqual(from, to)) {
            return this.rankFrom + " - " + this.rankTo;
        } else {
            result = this.rankFrom;
            if (result == null) {
                return empty;
            }
        }
        return result;
    }

    public final void setSWinningInfo(final String sWinningInfo) {
        Intrinsics.checkNotNullParameter(sWinningInfo, "<set-?>");
        this.sWinningInfo = sWinningInfo;
    }


    public final String getGadgetImage() {
        return this.gadgetImage;
    }

    public final String getGadgetInfo() {
        return this.gadgetInfo;
    }

    public final String getPrize() {
        return this.prize;
    }

    public final String getRankFrom() {
        return this.rankFrom;
    }

    public final String getRankTo() {
        return this.rankTo;
    }

    public final RankType getRankType() {
        return this.rankType;
    }

    public final String getSWinningInfo() {
        return this.sWinningInfo;
    }

    public final void setGadgetImage(final String gadgetImage) {
        this.gadgetImage = gadgetImage;
    }

    public final void setGadgetInfo(final String gadgetInfo) {
        this.gadgetInfo = gadgetInfo;
    }

    public final void setPrize(final String prize) {
        this.prize = prize;
    }

    public final void setRank(final String rank) {
        this.rank = rank;
    }

    public final void setRankFrom(final String rankFrom) {
        this.rankFrom = rankFrom;
    }

    public final void setRankTo(final String rankTo) {
        this.rankTo = rankTo;
    }

    public final void setRankType(final RankType rankType) {
        this.rankType = rankType;
    }
}
