package com.tornera.fantasy.api.model.match_details.response

import rc.b_2

data class ResRecentResultsStats(
    @b_2("data") val data: Data?,
    @b_2("message") val message: String?,
    @b_2("status") val status: Int?,
) {
    data class Data(
        @b_2("aTeamA") val aTeamA: List<ATeamA>?,
        @b_2("aTeamB") val aTeamB: List<ATeamB>?,
    ) {
        /**
         * winText is a constructor var, so it is part of equals, hashCode and copy. Changing it
         * after the object is stored in a hash-based set or map can make the entry unreachable.
         */
        data class ATeamA(
            @b_2("dStartDate") val dStartDate: String?,
            @b_2("eCategory") val eCategory: String?,
            @b_2("eStatus") val eStatus: String?,
            @b_2("_id") val id: String?,
            @b_2("oAwayTeam") val oAwayTeam: OAwayTeam?,
            @b_2("oHomeTeam") val oHomeTeam: OHomeTeam?,
            @b_2("sWinning") val sWinning: String?,
            @b_2("sWinMargin") val sWinMargin: String?,
            // Not read from the response; set by the app
            var winText: String="-",
        ) {
            /**
             * Every field is nullable, so a missing key does not fail the whole response. Readers
             * must handle null, and nScore is text, not a number.
             */
            data class OAwayTeam(
                @b_2("bIsNameUpdated") val bIsNameUpdated: Boolean?,
                @b_2("bWinner") val bWinner: Boolean? = null,
                @b_2("iTeamId") val iTeamId: String?,
                @b_2("nScore") val nScore: String?,
                @b_2("aScore") val aScore: List<String>? = null,
                @b_2("sImage") val sImage: String?,
                @b_2("sKey") val sKey: String?,
                @b_2("sName") val sName: String?,
                @b_2("sShortName") val sShortName: String?
            )

            data class OHomeTeam(
                @b_2("bIsNameUpdated") val bIsNameUpdated: Boolean?,
                @b_2("bWinner") val bWinner: Boolean? = null,
                @b_2("iTeamId") val iTeamId: String?,
                @b_2("nScore") val nScore: String?,
                @b_2("aScore") val aScore: List<String>? = null,
                @b_2("sImage") val sImage: String?,
                @b_2("sKey") val sKey: String?,
                @b_2("sName") val sName: String?,
                @b_2("sShortName") val sShortName: String?
            )
        }

        /**
         * Same fields as ATeamA, but a separate type with its own nested team classes. An ATeamA
         * or its teams cannot be passed where the ATeamB types are expected.
         */
        data class ATeamB(
            @b_2("dStartDate") val dStartDate: String?,
            @b_2("eCategory") val eCategory: String?,
            @b_2("eStatus") val eStatus: String?,
            @b_2("_id") val id: String?,
            @b_2("oAwayTeam") val oAwayTeam: OAwayTeam?,
            @b_2("oHomeTeam") val oHomeTeam: OHomeTeam?,
            @b_2("sWinning") val sWinning: String?,
            @b_2("sWinMargin") val sWinMargin: String?,
            // Not read from the response; set by the app
            var winText: String="-",
        ) {
            /**
             * Unlike the ATeamA team classes, bWinner has no default here, so code that builds
             * these must pass it explicitly.
             */
            data class OAwayTeam(
                @b_2("bIsNameUpdated") val bIsNameUpdated: Boolean?,
                @b_2("bWinner") val bWinner: Boolean?,
                @b_2("iTeamId") val iTeamId: String?,
                @b_2("nScore") val nScore: String?,
                @b_2("aScore") val aScore: List<String>? = null,
                @b_2("sImage") val sImage: String?,
                @b_2("sKey") val sKey: String?,
                @b_2("sName") val sName: String?,
                @b_2("sShortName") val sShortName: String?
            )

            data class OHomeTeam(
                @b_2("bIsNameUpdated") val bIsNameUpdated: Boolean?,
                @b_2("bWinner") val bWinner: Boolean?,
                @b_2("iTeamId") val iTeamId: String?,
                @b_2("nScore") val nScore: String?,
                @b_2("aScore") val aScore: List<String>? = null,
                @b_2("sImage") val sImage: String?,
                @b_2("sKey") val sKey: String?,
                @b_2("sName") val sName: String?,
                @b_2("sShortName") val sShortName: String?
            )
        }
    }
}
