/*
 * Carries three counts returned by the server: the user's teams, the user's contests and
 * questions. Each count is mapped from its JSON key and exposed through a plain getter and setter.
 * A key missing from the response leaves its int field at 0.
 */
package com.tornera.fantasy.api.model.home;

import com.tornera.fantasy.api.model.BaseResponse;

import com.google.gson.annotations.SerializedName;

public final class TeamContestCount extends BaseResponse {
    @SerializedName("nMyTeamCount")
    private int nMyTeamCount;
    @SerializedName("nMyContestCount")
    private int nMyContestCount;
    @SerializedName("nQuestionCount")
    private int nQuestionCount;

    public final int getNMyContestCount() {
        return nMyContestCount;
    }

    public final int getNMyTeamCount() {
        return nMyTeamCount;
    }

    public final int getNQuestionCount() {
        return nQuestionCount;
    }

    public final void setNMyContestCount(int nMyContestCount) {
        this.nMyContestCount = nMyContestCount;
    }

    public final void setNMyTeamCount(int nMyTeamCount) {
        this.nMyTeamCount = nMyTeamCount;
    }

    public final void setNQuestionCount(int nQuestionCount) {
        this.nQuestionCount = nQuestionCount;
    }

    /**
     * Prints only the team and contest counts. nQuestionCount is not part of the output.
     */
    @Override
    public String toString() {
        return "TeamContestCount(nMyTeamCount=" + this.nMyTeamCount + ", nMyContestCount=" + this.nMyContestCount + ')';
    }
}
