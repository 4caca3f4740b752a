/*
 * Describes the JSON shape of a recent-results response that Gson maps into objects by the
 * SerializedName keys. An envelope holds data, message and status, and data holds two match lists,
 * aTeamA and aTeamB. Each match carries start date, category, status, id, winning and margin
 * strings, plus nested home and away team objects. Every parsed field is nullable, so a missing
 * JSON key leaves null and readers must check each one.
 */
package com.tornera.fantasy.api.model.match_details.response

import com.google.gson.annotations.SerializedName

/**
 * Top-level envelope; data, message and status are each null when their key is absent.
 */
data class ResRecentResultsStats(
    @SerializedName("data") val data: Data?,
    @SerializedName("message") val message: String?,
    @SerializedName("status") val status: Int?,
) {
    /**
     * The two lists are read separately and use distinct element types, so code that handles both
     * must deal with ATeamA and ATeamB on their own even though their fields match.
     */
    data class Data(
        @SerializedName("aTeamA") val aTeamA: List<ATeamA>?,
        @SerializedName("aTeamB") val aTeamB: List<ATeamB>?,
    ) {
        /**
         * One match entry; the id property is filled from the "_id" key, and winText is the only
         * mutable property, starting as "-" when built through this constructor.
         */
        data class ATeamA(
            @SerializedName("dStartDate") val dStartDate: String?,
            @SerializedName("eCategory") val eCategory: String?,
            @SerializedName("eStatus") val eStatus: String?,
            @SerializedName("_id") val id: String?,
            @SerializedName("oAwayTeam") val oAwayTeam: OAwayTeam?,
            @SerializedName("oHomeTeam") val oHomeTeam: OHomeTeam?,
            @SerializedName("sWinning") val sWinning: String?,
            @SerializedName("sWinMargin") val sWinMargin: String?,
            // Not read from the response; set by the app
            var winText: String="-",
        ) {
            /**
             * nScore is a single string while aScore is a list of strings; aScore and bWinner
             * default to null when built from Kotlin code.
             */
            data class OAwayTeam(
                @SerializedName("bIsNameUpdated") val bIsNameUpdated: Boolean?,
                @SerializedName("bWinner") val bWinner: Boolean? = null,
                @SerializedName("iTeamId") val iTeamId: String?,
                @SerializedName("nScore") val nScore: String?,
                @SerializedName("aScore") val aScore: List<String>? = null,
                @SerializedName("sImage") val sImage: String?,
                @SerializedName("sKey") val sKey: String?,
                @SerializedName("sName") val sName: String?,
                @SerializedName("sShortName") val sShortName: String?
            )

            /**
             * Same fields as OAwayTeam but a separate type, so a home team can't be passed where
             * an away team is expected.
             */
            data class OHomeTeam(
                @SerializedName("bIsNameUpdated") val bIsNameUpdated: Boolean?,
                @SerializedName("bWinner") val bWinner: Boolean? = null,
                @SerializedName("iTeamId") val iTeamId: String?,
                @SerializedName("nScore") val nScore: String?,
                @SerializedName("aScore") val aScore: List<String>? = null,
                @SerializedName("sImage") val sImage: String?,
                @SerializedName("sKey") val sKey: String?,
                @SerializedName("sName") val sName: String?,
                @SerializedName("sShortName") val sShortName: String?
            )
        }

        /**
         * Mirrors ATeamA field for field, with its own nested team types.
         */
        data class ATeamB(
            @SerializedName("dStartDate") val dStartDate: String?,
            @SerializedName("eCategory") val eCategory: String?,
            @SerializedName("eStatus") val eStatus: String?,
            @SerializedName("_id") val id: String?,
            @SerializedName("oAwayTeam") val oAwayTeam: OAwayTeam?,
            @SerializedName("oHomeTeam") val oHomeTeam: OHomeTeam?,
            @SerializedName("sWinning") val sWinning: String?,
            @SerializedName("sWinMargin") val sWinMargin: String?,
            // Not read from the response; set by the app
            var winText: String="-",
        ) {
            /**
             * Unlike the ATeamA version, bWinner has no default here, so Kotlin callers must pass
             * it.
             */
            data class OAwayTeam(
                @SerializedName("bIsNameUpdated") val bIsNameUpdated: Boolean?,
                @SerializedName("bWinner") val bWinner: Boolean?,
                @SerializedName("iTeamId") val iTeamId: String?,
                @SerializedName("nScore") val nScore: String?,
                @SerializedName("aScore") val aScore: List<String>? = null,
                @SerializedName("sImage") val sImage: String?,
                @SerializedName("sKey") val sKey: String?,
                @SerializedName("sName") val sName: String?,
                @SerializedName("sShortName") val sShortName: String?
            )

            /**
             * Same as this OAwayTeam, with bWinner again required in the constructor.
             */
            data class OHomeTeam(
                @SerializedName("bIsNameUpdated") val bIsNameUpdated: Boolean?,
                @SerializedName("bWinner") val bWinner: Boolean?,
                @SerializedName("iTeamId") val iTeamId: String?,
                @SerializedName("nScore") val nScore: String?,
                @SerializedName("aScore") val aScore: List<String>? = null,
                @SerializedName("sImage") val sImage: String?,
                @SerializedName("sKey") val sKey: String?,
                @SerializedName("sName") val sName: String?,
                @SerializedName("sShortName") val sShortName: String?
            )
        }
    }
}
