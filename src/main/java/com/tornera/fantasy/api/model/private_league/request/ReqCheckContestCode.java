package com.tornera.fantasy.api.model.private_league.request;

import java.io.Serializable;

import rc.b_2;

/**
 * Request body pairing a match id with a contest share code. Each field goes out under the key in
 * its annotation, not under the field name.
 */
public final class ReqCheckContestCode implements Serializable {

    @b_2("iMatchId")
    private String matchId;

    @b_2("sShareCode")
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
