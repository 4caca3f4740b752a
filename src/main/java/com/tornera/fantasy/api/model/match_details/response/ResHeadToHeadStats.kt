/*
 * Gson model for a head-to-head stats response: a nullable list of past match records plus a
 * message and a status code, with each record carrying both teams' details. Gson fills each
 * property from the JSON key named in its @SerializedName, so Kotlin names may differ from the
 * keys, as "_id" does for id. Every property is nullable, so an absent key leaves null.
 */
package com.tornera.fantasy.api.model.match_details.response

import com.google.gson.annotations.SerializedName

/**
 * Top-level envelope; data is null when the "data" key is missing or JSON null.
 */
data class ResHeadToHeadStats (
    @SerializedName(value = "data") val data: List<Data>?, @SerializedName(value = "message") val message: String?, @SerializedName(value = "status") val status: Int?) {
    /**
     * These are the properties within the data array in the API response
     * @SerializedName annotation is used to map the property with the API response item key
     */
    data class Data (
        @SerializedName(value = "dStartDate") val dStartDate: String?, @SerializedName(value = "eCategory") val eCategory: String?, @SerializedName(value = "eStatus") val eStatus: String?, @SerializedName(value = "_id") val id: String?, @SerializedName(value = "oAwayTeam") val oAwayTeam: OAwayTeam?, @SerializedName(value = "oHomeTeam") val oHomeTeam: OHomeTeam?, @SerializedName(value = "sWinning") val sWinning: String?) {
        /**
         * Scores stay strings here (nScore and the aScore list), so any arithmetic needs explicit
         * parsing.
         */
        data class OAwayTeam (
         @SerializedName(value = "bIsNameUpdated") val bIsNameUpdated: Boolean?,
         @SerializedName(value = "bWinner") val bWinner: Boolean?,
         @SerializedName(value = "iTeamId") val iTeamId: String?,
         @SerializedName(value = "nScore") val nScore: String?,
         @SerializedName(value = "aScore") val aScore: List<String>?,
         @SerializedName(value = "sImage") val sImage: String?,
         @SerializedName(value = "sKey") val sKey: String?,
         @SerializedName(value = "sName") val sName: String?,
         @SerializedName(value = "sShortName") val sShortName: String?)

        /**
         * Mirrors OAwayTeam key for key, so a change to the team JSON shape must be made in both
         * classes.
         */
        data class OHomeTeam (
            @SerializedName(value = "bIsNameUpdated") val bIsNameUpdated: Boolean?,
            @SerializedName(value = "bWinner") val bWinner: Boolean?,
            @SerializedName(value = "iTeamId") val iTeamId: String?,
            @SerializedName(value = "nScore") val nScore: String?,
            @SerializedName(value = "aScore") val aScore: List<String>?,
            @SerializedName(value = "sImage") val sImage: String?,
            @SerializedName(value = "sKey") val sKey: String?,
            @SerializedName(value = "sName") val sName: String?,
            @SerializedName(value = "sShortName") val sShortName: String?)
    }
}
