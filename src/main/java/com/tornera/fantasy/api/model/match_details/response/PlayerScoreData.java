/*
 * Per-player score payload: a player id, a total of scored points, and a list of breakup entries,
 * each with its own id, key, name and two point values. Gson fills both levels from the nested
 * JSON. No code here computes the total from the entries or checks that the two agree.
 */
package com.tornera.fantasy.api.model.match_details.response;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public final class PlayerScoreData implements Serializable {

    /**
     * One line of the score breakup. Both point values are boxed Double, so a number missing from
     * the JSON stays null rather than becoming 0.0.
     */
    public final class PointBreakup implements Serializable {

        @SerializedName("_id")
        private String id;
        @SerializedName("sKey")
        private String key;
        @SerializedName("sName")
        private String name;
        @SerializedName("nPoint")
        private Double point;
        @SerializedName("nScoredPoints")
        private Double scoredPoints;

        public final String getId() {
            return this.id;
        }

        public final String getKey() {
            return this.key;
        }

        public final String getName() {
            return this.name;
        }

        public final Double getPoint() {
            return this.point;
        }

        public final Double getScoredPoints() {
            return this.scoredPoints;
        }

        public final void setId(String str) {
            this.id = str;
        }

        public final void setKey(String str) {
            this.key = str;
        }

        public final void setName(String str) {
            this.name = str;
        }

        public final void setPoint(Double d) {
            this.point = d;
        }

        public final void setScoredPoints(Double d) {
            this.scoredPoints = d;
        }
    }

    @SerializedName("_id")
    private String playerId;
    /**
     * Has no initializer and no setter, so it is null when "aPointBreakup" is absent, and only
     * deserialization can fill it.
     */
    @SerializedName("aPointBreakup")
    private ArrayList<PointBreakup> pointBreakup;
    /**
     * The player's overall "nScoredPoints", read independently of the per-entry scoredPoints
     * values in the breakup list.
     */
    @SerializedName("nScoredPoints")
    private Double totalPoints;

    public final String getPlayerId() {
        return this.playerId;
    }

    public final ArrayList<PointBreakup> getPointBreakup() {
        return this.pointBreakup;
    }

    public final Double getTotalPoints() {
        return this.totalPoints;
    }

    public final void setPlayerId(String str) {
        this.playerId = str;
    }

    public final void setTotalPoints(Double d) {
        this.totalPoints = d;
    }


}
