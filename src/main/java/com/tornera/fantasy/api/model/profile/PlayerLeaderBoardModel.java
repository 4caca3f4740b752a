/*
 * Leaderboard row for a player that extends LeaderBoardModel with a league join count, a rank and
 * a nested user. It also adds a stickyTitle field that has no SerializedName annotation.
 */
package com.tornera.fantasy.api.model.profile;

import com.tornera.fantasy.api.model.profile.response.ResLeaderShipBoard;

import com.google.gson.annotations.SerializedName;

public final class PlayerLeaderBoardModel extends ResLeaderShipBoard.LeaderBoardModel {

    /**
     * Set from getName() while the object is being constructed, before Gson fills the inherited
     * fields. It therefore holds whatever getName returns on a fresh object, not the parsed name,
     * so call setStickyTitle after parsing when the parsed name is needed.
     */
    private String stickyTitle = getName();

    /**
     * The count and the rank arrive as Strings and must be parsed before any numeric use.
     */
    @SerializedName("nTotalJoinLeague")
    private String participateCount;

    @SerializedName("nUserRank")
    private String userRank;

    @SerializedName("oUser")
    private com.tornera.fantasy.api.model.profile.LeaderShipBoardUser user;

    public final String getStickyTitle() {
        return this.stickyTitle;
    }

    public final void setUser(com.tornera.fantasy.api.model.profile.LeaderShipBoardUser leaderShipBoardUser) {
        this.user = leaderShipBoardUser;
    }

    public final String getParticipateCount() {
        return this.participateCount;
    }

    public final String getUserRank() {
        return this.userRank;
    }

    public final com.tornera.fantasy.api.model.profile.LeaderShipBoardUser getUser() {
        return this.user;
    }

    public final void setParticipateCount(String str) {
        this.participateCount = str;
    }

    public final void setStickyTitle(String str) {
        this.stickyTitle = str;
    }

    public final void setUserRank(String str) {
        this.userRank = str;
    }
}
