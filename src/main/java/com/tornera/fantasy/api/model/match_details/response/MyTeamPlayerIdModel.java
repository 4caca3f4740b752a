/*
 * Deserialized record of one saved team: match, team and user ids, captain and vice-captain ids, a
 * picked count, a type, the player id list and the backup players. Gson builds it through the
 * public no-arg constructor, so both lists start empty and the four final strings start as empty
 * strings until the JSON replaces them. Only the two lists have setters, and each setter rejects
 * null, so callers can swap a list but cannot change the other values.
 */
package com.tornera.fantasy.api.model.match_details.response;

import com.tornera.fantasy.api.model.match_details.request.ReqBackupTeam;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class MyTeamPlayerIdModel implements Serializable {

    @SerializedName("iMatchId")
    private String matchId;
    @SerializedName("_id")
    private String teamId;
    /**
     * Gson accepts either "sTeamName" or "sName" for this field; if both keys appear, the one
     * processed last wins.
     */
    @SerializedName(value = "sTeamName", alternate = {"sName"})
    private String teamName;
    @SerializedName("iUserId")
    private String userId;
    /**
     * Captain, vice-captain, picked count and type are final and have no setters, so only
     * deserialization moves them off the empty string.
     */
    @SerializedName("iCaptainId")
    private final String iCaptainId;
    @SerializedName("iViceCaptainId")
    private final String iViceCaptainId;
    @SerializedName("nPickedCount")
    private final String nPickedCount;
    @SerializedName("lType")
    private final String lType;
    /**
     * Because Gson uses the no-arg constructor, a reply without "aPlayers" leaves this empty list
     * in place instead of null.
     */
    @SerializedName("aPlayers")
    private List<String> playerIdList = new ArrayList();

    @SerializedName("aBackupPlayers")
    private ArrayList<ReqBackupTeam> aBackupPlayers = new ArrayList<>();

    // Assigned in the constructor so the final fields are not compile-time constants and Gson values are read back
    public MyTeamPlayerIdModel() {
        iCaptainId = "";
        iViceCaptainId = "";
        nPickedCount = "";
        lType = "";
    }

    /**
     * Returns the stored list itself, so a caller that changes it changes this model.
     */
    public final ArrayList<ReqBackupTeam> getABackupPlayers() {
        return aBackupPlayers;
    }

    public final void setABackupPlayers(ArrayList<ReqBackupTeam> arrayList) {
        // Throws before assigning, so this setter never leaves the field null.
        Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
        this.aBackupPlayers = arrayList;
    }

    public final String getICaptainId() {
        return this.iCaptainId;
    }

    public final String getIViceCaptainId() {
        return this.iViceCaptainId;
    }

    public final String getLType() {
        return this.lType;
    }

    public final String getMatchId() {
        return this.matchId;
    }

    public final String getNPickedCount() {
        return this.nPickedCount;
    }

    public final List<String> getPlayerIdList() {
        return this.playerIdList;
    }

    public final void setPlayerIdList(List<String> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.playerIdList = list;
    }

    public final String getTeamId() {
        return this.teamId;
    }

    public final String getTeamName() {
        return this.teamName;
    }

    public final String getUserId() {
        return this.userId;
    }


}
