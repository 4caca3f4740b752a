/*
 * Gson response model for expert-built teams. A status code and message wrap an optional Data
 * object. Each of its entries pairs one expert's profile with the teams that expert built, given
 * as player-id models.
 */
package com.tornera.fantasy.api.model.match_details

import com.tornera.fantasy.api.model.match_details.response.MyTeamPlayerIdModel
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Every top-level field is nullable, so callers must check status and data before reading the
 * list.
 */
data class ResExpertTeams(@SerializedName("data")
                          val data: ResExpertTeams.Data?,
                          @SerializedName("message")
                          val message: String?,
                          @SerializedName("status")
                          val status: Int?) {


    data class Data(
        @SerializedName("expertsTeamsList")
    val expertsTeamsList: List<ExpertsTeams>?
    ) {
        /**
         * The JSON key teams fills the property named data, and the empty ArrayList default only
         * applies when Kotlin code builds the object without that argument.
         */
        data class ExpertsTeams(@SerializedName("expertProfileData")
                                val expertProfileData: ExpertProfileData?,
                                @SerializedName("teams")
                                var data: MutableList<MyTeamPlayerIdModel>? = ArrayList()) {

            /**
             * Each profile field maps straight from its JSON key, except _id, which becomes id.
             */
            data class ExpertProfileData(

                @SerializedName("_id")
                val id: String?,

                @SerializedName("sName")
                val sName: String?,

                @SerializedName("sEmail")
            val sEmail: String?,

                @SerializedName("sUsername")
                val sUsername: String?
            )
        }
    }


}
