/*
 * Gson model for one match as sent under snake_case keys. It holds the ID, match key, format,
 * season and both team names in that season, a short name, a status and the closing moment. The
 * closing moment arrives three ways: a date, a time and a combined datetime. All three are kept as
 * raw strings, and nothing here parses them or checks that they agree, so callers that need an
 * instant must do their own parsing. The class only stores and returns values, with one getter and
 * one setter per field and no derived logic.
 */
package com.tornera.fantasy.api.model.match_details;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class DetailMatchModel implements Serializable {

    /**
     * Each of the three close fields maps to its own key, so a response that sends only
     * close_datetime leaves close_date and close_time null.
     */
    @SerializedName("close_date")
    private String closeDate;
    @SerializedName("close_datetime")
    private String closeDatetime;
    @SerializedName("close_time")
    private String closeTime;
    /**
     * Boxed Integer, so it is null when "id" is absent. Unboxing it without a check throws.
     */
    @SerializedName("id")
    private Integer id;
    @SerializedName("match_format")
    private String matchFormat;
    @SerializedName("match_key")
    private String matchKey;
    @SerializedName("season_name")
    private String seasonName;
    @SerializedName("season_team_a_name")
    private String seasonTeamAName;
    @SerializedName("season_team_b_name")
    private String seasonTeamBName;
    @SerializedName("short_name")
    private String shortName;
    /**
     * Kept as the raw string from the response. No set of allowed values is checked here.
     */
    @SerializedName("status")
    private String status;

    public final String getCloseDate() {
        return closeDate;
    }

    public final String getCloseDatetime() {
        return closeDatetime;
    }

    public final String getCloseTime() {
        return closeTime;
    }

    public final Integer getId() {
        return id;
    }

    public final String getMatchFormat() {
        return matchFormat;
    }

    public final String getMatchKey() {
        return matchKey;
    }

    public final String getSeasonName() {
        return seasonName;
    }

    public final String getSeasonTeamAName() {
        return seasonTeamAName;
    }

    public final String getSeasonTeamBName() {
        return seasonTeamBName;
    }

    public final String getShortName() {
        return shortName;
    }

    public final String getStatus() {
        return status;
    }

    public final void setCloseDate(String closeDate) {
        this.closeDate = closeDate;
    }

    public final void setCloseDatetime(String closeDatetime) {
        this.closeDatetime = closeDatetime;
    }

    public final void setCloseTime(String closeTime) {
        this.closeTime = closeTime;
    }

    public final void setId(Integer id) {
        this.id = id;
    }

    public final void setMatchFormat(String matchFormat) {
        this.matchFormat = matchFormat;
    }

    public final void setMatchKey(String matchKey) {
        this.matchKey = matchKey;
    }

    public final void setSeasonName(String seasonName) {
        this.seasonName = seasonName;
    }

    public final void setSeasonTeamAName(String seasonTeamAName) {
        this.seasonTeamAName = seasonTeamAName;
    }

    public final void setSeasonTeamBName(String seasonTeamBName) {
        this.seasonTeamBName = seasonTeamBName;
    }

    public final void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public final void setStatus(String status) {
        this.status = status;
    }
}
