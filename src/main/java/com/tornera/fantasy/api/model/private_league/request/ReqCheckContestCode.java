/*
 * Request body that carries a match id and a share code, which Gson maps to the keys iMatchId and
 * sShareCode. The setters fill it before it is sent, and the getters read it back.
 */
package com.tornera.fantasy.api.model.private_league.request;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class ReqCheckContestCode implements Serializable {

    @SerializedName("iMatchId")
    private String matchId;

    @SerializedName("sShareCode")
    private String contestCode;

    public final String getContestCode() {
        return contestCode;
    }

    public final String getMatchId() {
        return matchId;
    }

    public final void setContestCode(String str) {
        contestCode = str;
    }

    public final void setMatchId(String str) {
        matchId = str;
    }
}
