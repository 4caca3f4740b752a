/*
 * Models the Gson-parsed response for expert teams: an envelope with data, message and status,
 * whose data holds a list of experts. Each expert has profile data, a name and a list of teams.
 * Every property and list element is nullable, so callers must null-check at each level. The
 * SerializedName annotations tie each property to its JSON key, so renaming a Kotlin property
 * keeps the mapping.
 */
package com.tornera.fantasy.api.model.match_details.response

import com.google.gson.annotations.SerializedName

data class ResExpertTeam(
    @SerializedName("data")
    val `data`: Data?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("status")
    val status: Int?
) {
    data class Data(
        @SerializedName("expertsTeamsList")
        val expertsTeamsList: List<ExpertsTeams?>?
    ) {
        data class ExpertsTeams(
            @SerializedName("expertProfileData")
            val expertProfileData: ExpertProfileData?,
            @SerializedName("sName")
            val sName: String?,
            @SerializedName("teams")
            val teams: List<Team?>?
        ) {
            data class ExpertProfileData(
                @SerializedName("_id")
                val id: String?,
                @SerializedName("sName")
                val sName: String?,
                @SerializedName("sProPic")
                val sProPic: String?,
                @SerializedName("sUsername")
                val sUsername: String?
            )

            /**
             * Identifier fields are all kept as strings, including the captain id, the
             * vice-captain id and the entries of aPlayers, and both the list and its entries may
             * be null.
             */
            data class Team(
                @SerializedName("aPlayers")
                val aPlayers: List<String?>?,
                @SerializedName("iCaptainId")
                val iCaptainId: String?,
                @SerializedName("iMatchId")
                val iMatchId: String?,
                @SerializedName("iUserId")
                val iUserId: String?,
                @SerializedName("iViceCaptainId")
                val iViceCaptainId: String?,
                @SerializedName("_id")
                val id: String?,
                @SerializedName("lType")
                val lType: String?,
                @SerializedName("nPickedCount")
                val nPickedCount: Int?,
                @SerializedName("sName")
                val sName: String?
            )
        }
    }
}
