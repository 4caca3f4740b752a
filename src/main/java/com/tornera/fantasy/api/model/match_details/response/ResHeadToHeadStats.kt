package com.tornera.fantasy.api.model.match_details.response

import rc.b_2

/**
 * Every field is nullable, so callers must handle null everywhere, including data, which can be
 * null rather than just empty.
 */
data class ResHeadToHeadStats (
    @b_2(value = "data") val data: List<Data>?, @b_2(value = "message") val message: String?, @b_2(value = "status") val status: Int?) {
    /**
     * These are the properties within the data array in the API response
     * @b_2 annotation is used to map the property with the API response item key
     */
    data class Data (
        @b_2(value = "dStartDate") val dStartDate: String?, @b_2(value = "eCategory") val eCategory: String?, @b_2(value = "eStatus") val eStatus: String?, @b_2(value = "_id") val id: String?, @b_2(value = "oAwayTeam") val oAwayTeam: OAwayTeam?, @b_2(value = "oHomeTeam") val oHomeTeam: OHomeTeam?, @b_2(value = "sWinning") val sWinning: String?) {
        /**
         * OAwayTeam and OHomeTeam declare identical fields but are distinct types, so one function
         * cannot take either side without overloads; keep their fields matched.
         */
        data class OAwayTeam (
         @b_2(value = "bIsNameUpdated") val bIsNameUpdated: Boolean?,
         @b_2(value = "bWinner") val bWinner: Boolean?,
         @b_2(value = "iTeamId") val iTeamId: String?,
         @b_2(value = "nScore") val nScore: String?,
         @b_2(value = "aScore") val aScore: List<String>?,
         @b_2(value = "sImage") val sImage: String?,
         @b_2(value = "sKey") val sKey: String?,
         @b_2(value = "sName") val sName: String?,
         @b_2(value = "sShortName") val sShortName: String?)

        /**
         * nScore is a String, so comparing scores numerically needs parsing first.
         */
        data class OHomeTeam (
            @b_2(value = "bIsNameUpdated") val bIsNameUpdated: Boolean?,
            @b_2(value = "bWinner") val bWinner: Boolean?,
            @b_2(value = "iTeamId") val iTeamId: String?,
            @b_2(value = "nScore") val nScore: String?,
            @b_2(value = "aScore") val aScore: List<String>?,
            @b_2(value = "sImage") val sImage: String?,
            @b_2(value = "sKey") val sKey: String?,
            @b_2(value = "sName") val sName: String?,
            @b_2(value = "sShortName") val sShortName: String?)
    }
}
