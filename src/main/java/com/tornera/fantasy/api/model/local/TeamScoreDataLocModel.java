/*
 * Holds one match result for local use: two teams' names, IDs and scores, the winner's ID, name
 * and abbreviation, and a result line. Scores are plain strings, so nothing here parses or
 * compares them, and the winner fields are never worked out from the scores. Callers fill the
 * object either field by field through the setters or mostly at once through addData, then read it
 * back through the getters. It is Serializable, so it can be passed whole between components that
 * accept serialized objects.
 */
package com.tornera.fantasy.api.model.local;

import java.io.Serializable;

public final class TeamScoreDataLocModel implements Serializable {
    private String team1ID;
    private String team1Score;
    private String team1Name;
    private String team2ID;
    private String team2Score;
    private String team2Name;
    private String winnerID;
    private String winnerTeamName;
    private String winnerAbbreviation;
    private String resultString;


    /**
     * Overwrites the display fields in one call: both names, both scores and the result line. The
     * team IDs and all three winner fields keep whatever they held before, so a caller that needs
     * them must still call setTeam1ID, setTeam2ID and the winner setters. Passing null for any
     * argument stores null without a check.
     */
    public final void addData(String team1Name, String team1Score, String team2Name, String team2Score, String resultString) {
        this.team1Name = team1Name;
        this.team1Score = team1Score;
        this.team2Name = team2Name;
        this.team2Score = team2Score;
        this.resultString = resultString;
    }

    public final String getResultString() {
        return this.resultString;
    }

    public final String getTeam1ID() {
        return this.team1ID;
    }

    public final String getTeam1Name() {
        return this.team1Name;
    }

    public final String getTeam1Score() {
        return this.team1Score;
    }

    public final String getTeam2ID() {
        return this.team2ID;
    }

    public final String getTeam2Name() {
        return this.team2Name;
    }

    public final String getTeam2Score() {
        return this.team2Score;
    }

    public final String getWinnerAbbreviation() {
        return this.winnerAbbreviation;
    }

    public final String getWinnerID() {
        return this.winnerID;
    }

    public final String getWinnerTeamName() {
        return this.winnerTeamName;
    }

    public final void setResultString(String resultString) {
        this.resultString = resultString;
    }

    public final void setTeam1ID(String team1ID) {
        this.team1ID = team1ID;
    }

    public final void setTeam1Name(String team1Name) {
        this.team1Name = team1Name;
    }

    public final void setTeam1Score(String team1Score) {
        this.team1Score = team1Score;
    }

    public final void setTeam2ID(String team2ID) {
        this.team2ID = team2ID;
    }

    public final void setTeam2Name(String team2Name) {
        this.team2Name = team2Name;
    }

    public final void setTeam2Score(String team2Score) {
        this.team2Score = team2Score;
    }

    public final void setWinnerAbbreviation(String winnerAbbreviation) {
        this.winnerAbbreviation = winnerAbbreviation;
    }

    public final void setWinnerID(String winnerID) {
        this.winnerID = winnerID;
    }

    public final void setWinnerTeamName(String winnerTeamName) {
        this.winnerTeamName = winnerTeamName;
    }
}
