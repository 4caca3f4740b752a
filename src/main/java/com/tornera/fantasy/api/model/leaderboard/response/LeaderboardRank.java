/*
 * One leaderboard row: user id, rank, score, prize and winning info, plus the nested User from
 * oUser. Gson fills the annotated fields. isMyRank has no annotation and starts false.
 */
package com.tornera.fantasy.api.model.leaderboard.response;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class LeaderboardRank implements Serializable {
    @SerializedName("iUserId")
    private String id;
    /**
     * A primitive boolean, so it defaults to false and can never be null, unlike the boxed
     * userRank.
     */
    private boolean isMyRank;
    @SerializedName("nPrize")
    private String nPrize;
    @SerializedName("oUser")
    private User user;
    /**
     * Boxed Integer that is null when nUserRank is absent, so check it before unboxing.
     */
    @SerializedName("nUserRank")
    private Integer userRank;
    @SerializedName("nUserScore")
    private String userScore;

    /**
     * Starts as an empty string, so a row without sWinningInfo reads as empty rather than null
     * when built through the default constructor.
     */
    @SerializedName("sWinningInfo")
    private String sWinningInfo = "";

    public final String getId() {
        return this.id;
    }

    public final String getNPrize() {
        return this.nPrize;
    }

    public final String getSWinningInfo() {
        return this.sWinningInfo;
    }

    public final User getUser() {
        return this.user;
    }

    public final Integer getUserRank() {
        return this.userRank;
    }

    public final String getUserScore() {
        return this.userScore;
    }

    public final boolean isMyRank() {
        return this.isMyRank;
    }

    public final void setId(final String id) {
        this.id = id;
    }

    public final void setMyRank(final boolean isMyRank) {
        this.isMyRank = isMyRank;
    }

    public final void setNPrize(final String nPrize) {
        this.nPrize = nPrize;
    }

    /**
     * Rejects null, so this setter can never replace the empty default with null.
     */
    public final void setSWinningInfo(final String sWinningInfo) {
        Intrinsics.checkNotNullParameter(sWinningInfo, "<set-?>");
        this.sWinningInfo = sWinningInfo;
    }

    public final void setUser(final User user) {
        this.user = user;
    }

    public final void setUserRank(final Integer userRank) {
        this.userRank = userRank;
    }

    public final void setUserScore(final String userScore) {
        this.userScore = userScore;
    }

    @Override
    public String toString() {
        // Leaves out nPrize and sWinningInfo.
        return "LeaderboardRank(userRank=" + this.userRank + ", userScore=" + this.userScore + ", id=" + this.id + ", user=" + this.user + ", isMyRank=" + this.isMyRank + ')';
    }
}
