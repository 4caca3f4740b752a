/*
 * One team as sent by the server: its id, name, captain and vice-captain player ids, and the full
 * player objects under "aPlayers". ResTeamPlayers.setCaptainVC compares each player's id with the
 * captain and vice-captain fields to flag those players and scale their points.
 */
package com.tornera.fantasy.api.model.match_details.response;

import com.tornera.fantasy.api.model.match_details.MyTeamPlayerModel;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public final class TeamPlayerModel {

    /**
     * Holds a player id; setCaptainVC compares it with each player's getPlayerId value.
     */
    @SerializedName("iCaptainId")
    private String captain;
    @SerializedName("_id")
    private String id;
    /**
     * Holds full MyTeamPlayerModel objects and is left null when "aPlayers" is absent.
     */
    @SerializedName("aPlayers")
    private ArrayList<MyTeamPlayerModel> playerIdList;
    @SerializedName("sTeamName")
    private String teamName;
    @SerializedName("iViceCaptainId")
    private String viceCaptain;

    public final String getCaptain() {
        return this.captain;
    }

    public final String getId() {
        return this.id;
    }

    public final ArrayList<MyTeamPlayerModel> getPlayerIdList() {
        return this.playerIdList;
    }

    public final String getTeamName() {
        return this.teamName;
    }

    public final String getViceCaptain() {
        return this.viceCaptain;
    }

    public final void setCaptain(String str) {
        this.captain = str;
    }

    public final void setId(String str) {
        this.id = str;
    }

    public final void setPlayerIdList(ArrayList<MyTeamPlayerModel> arrayList) {
        this.playerIdList = arrayList;
    }

    public final void setTeamName(String str) {
        this.teamName = str;
    }

    public final void setViceCaptain(String str) {
        this.viceCaptain = str;
    }


}
