/*
 * Gson model of a player's selection statistics, filled from the JSON keys in the annotations: how
 * many times the player was picked, made captain, made vice captain or made twelfth man. Each
 * count is a nullable Integer and stays null when its key is missing.
 */
package com.tornera.fantasy.api.model.match_details;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PlayerStates implements Serializable {
    /**
     * Only Gson and the plain setters write these fields, and nothing here checks their ranges.
     */
    @SerializedName("captain_taken_count")
    private Integer captainTakenCount;
    @SerializedName("player_taken_count")
    private Integer playerTakenCount;
    @SerializedName("twelfth_man_taken_count")
    private Integer twelfthManTakenCount;
    @SerializedName("vice_captain_taken_count")
    private Integer viceCaptainTakenCount;

    public PlayerStates() {
    }

    public final Integer getCaptainTakenCount() {
        return this.captainTakenCount;
    }

    public final Integer getPlayerTakenCount() {
        return this.playerTakenCount;
    }

    public final Integer getTwelfthManTakenCount() {
        return this.twelfthManTakenCount;
    }

    public final Integer getViceCaptainTakenCount() {
        return this.viceCaptainTakenCount;
    }

    public final void setCaptainTakenCount(Integer captainTakenCount) {
        this.captainTakenCount = captainTakenCount;
    }

    public final void setPlayerTakenCount(Integer playerTakenCount) {
        this.playerTakenCount = playerTakenCount;
    }

    public final void setTwelfthManTakenCount(Integer twelfthManTakenCount) {
        this.twelfthManTakenCount = twelfthManTakenCount;
    }

    public final void setViceCaptainTakenCount(Integer viceCaptainTakenCount) {
        this.viceCaptainTakenCount = viceCaptainTakenCount;
    }
}
