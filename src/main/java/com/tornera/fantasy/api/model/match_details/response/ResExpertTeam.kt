package com.tornera.fantasy.api.model.match_details.response

import json.JsonName

/**
 * Every field is nullable, so callers must check status and each field for null before use rather
 * than rely on any key being present.
 */
data class ResExpertTeam(
    @JsonName("data")
    val `data`: Data?,
    @JsonName("message")
    val message: String?,
    @JsonName("status")
    val status: Int?
) {
    /**
     * Both the list and each entry may be null, so iteration has to skip null teams.
     */
    data class Data(
        @JsonName("expertsTeamsList")
        val expertsTeamsList: List<ExpertsTeams?>?
    ) {
        data class ExpertsTeams(
            @JsonName("expertProfileData")
            val expertProfileData: ExpertProfileData?,
            @JsonName("sName")
            val sName: String?,
            @JsonName("teams")
            val teams: List<Team?>?
        ) {
            data class ExpertProfileData(
                @JsonName("_id")
                val id: String?,
                @JsonName("sName")
                val sName: String?,
                @JsonName("sProPic")
                val sProPic: String?,
                @JsonName("sUsername")
                val sUsername: String?
            )

            /**
             * Players, captain and vice-captain are held as id strings, not player objects.
             */
            data class Team(
                @JsonName("aPlayers")
                val aPlayers: List<String?>?,
                @JsonName("iCaptainId")
                val iCaptainId: String?,
                @JsonName("iMatchId")
                val iMatchId: String?,
                @JsonName("iUserId")
                val iUserId: String?,
                @JsonName("iViceCaptainId")
                val iViceCaptainId: String?,
                @JsonName("_id")
                val id: String?,
                @JsonName("lType")
                val lType: String?,
                @JsonName("nPickedCount")
                val nPickedCount: Int?,
                @JsonName("sName")
                val sName: String?
            )
        }
    }
}
