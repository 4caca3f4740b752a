/*
 * Gson fills these nested classes from a JSON response, mapping each short server key to a
 * readable property name through SerializedName on the backing field. The outer object carries
 * status and message, and the inner data carries two limit records and a disable flag.
 */
package com.tornera.fantasy.api.model.private_league.response

import com.google.gson.annotations.SerializedName

data class ResPrivateLeagueValidation(
    @field: SerializedName("data")val data: Data?,
    @field: SerializedName("message")val message: String?,
    @field: SerializedName("status")val status: Int?
) {
    data class Data(
        @field: SerializedName("oPrize")val contestPrizeValidation: ContestPrizeAndSizeValidation?,
        @field: SerializedName("oSize")val contestSizeValidation: ContestPrizeAndSizeValidation?,
        @field: SerializedName("bDisableContest")val disableContest: Boolean?
    ) {
        /**
         * One shape serves both the prize record and the size record, pairing min and max bounds
         * with a message for each.
         */
        data class ContestPrizeAndSizeValidation(
            @field:SerializedName("_id")val id: String?,
            @field:SerializedName("nMax")val max: Int?,
            @field:SerializedName("nMin")val min: Int?,
            @field:SerializedName("sKey")val sKey: String?,
            @field:SerializedName("sMaxMessage")val maxMessage: String?,
            @field:SerializedName("sMinMessage")val minMessage: String?,
            @field:SerializedName("sName")val name: String?,
            @field:SerializedName("sTitle")val title: String?
        )
    }
}
