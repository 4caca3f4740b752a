/*
 * Gson model for one leaderboard row: the match and user IDs, the team, its rank, points and
 * prize, and a profile picture value. Every numeric field is a boxed Integer, so any of them can
 * be null when a key is missing. getTeamDisplayName is the only derived value, and it combines the
 * username and team name into one label.
 */
package com.tornera.fantasy.api.model.match_details;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class LeaderBoardTeamModel implements Serializable {

    @SerializedName("match_id")
    private Integer matchId;
    @SerializedName("prize")
    private Integer prize;
    /**
     * Typed as Object, so Gson fills it with whatever JSON type it finds, such as a string, a
     * number or a map. Callers must check the runtime type before using it.
     */
    @SerializedName("profile_pic")
    private Object profilePic;
    @SerializedName("rank")
    private Integer rank;
    @SerializedName("team_name")
    private String teamName;
    @SerializedName("total_points")
    private Integer totalPoints;
    @SerializedName("user_id")
    private Integer userId;
    @SerializedName("user_team_id")
    private Integer userTeamId;
    @SerializedName("username")
    private String username;

    // "username (team name)" when both are known, otherwise the team name or ""
    public final String getTeamDisplayName() {
        var username = this.username;
        // Works through four cases. Username "u1" with team "T1" gives "u1 (T1)". A null username
        // with team "T1" gives "T1". Both null gives "". When the username is set but the team
        // name is null, the inner check still falls back to the team name, so the username is
        // dropped and "" is returned. The result is never null.
        return username != null ? (this.teamName != null ? username + " (" + this.teamName + ")" : (this.teamName != null ? this.teamName : "")) : (this.teamName != null ? this.teamName : "");
    }


    public final Integer getMatchId() {
        return matchId;
    }

    public final Integer getPrize() {
        return prize;
    }

    public final Object getProfilePic() {
        return profilePic;
    }

    public final Integer getRank() {
        return rank;
    }

    public final String getTeamName() {
        return teamName;
    }

    public final Integer getTotalPoints() {
        return totalPoints;
    }

    public final Integer getUserId() {
        return userId;
    }

    public final Integer getUserTeamId() {
        return userTeamId;
    }

    public final String getUsername() {
        return username;
    }

    public final void setMatchId(Integer matchId) {
        this.matchId = matchId;
    }

    public final void setPrize(Integer prize) {
        this.prize = prize;
    }

    public final void setProfilePic(Object profilePic) {
        this.profilePic = profilePic;
    }

    public final void setRank(Integer rank) {
        this.rank = rank;
    }

    public final void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public final void setTotalPoints(Integer totalPoints) {
        this.totalPoints = totalPoints;
    }

    public final void setUserId(Integer userId) {
        this.userId = userId;
    }

    public final void setUserTeamId(Integer userTeamId) {
        this.userTeamId = userTeamId;
    }

    public final void setUsername(String username) {
        this.username = username;
    }
}
