package com.tornera.fantasy.api.model.private_league.response

import json.JsonField

/**
 * Every field here is nullable, so callers check for null before use.
 */
data class ResPrivateLeagueValidation(
    @field: JsonField("data")val data: Data?,
    @field: JsonField("message")val message: String?,
    @field: JsonField("status")val status: Int?
) {
    data class Data(
        @field: JsonField("oPrize")val contestPrizeValidation: ContestPrizeAndSizeValidation?,
        @field: JsonField("oSize")val contestSizeValidation: ContestPrizeAndSizeValidation?,
        @field: JsonField("bDisableContest")val disableContest: Boolean?
    ) {
        /**
         * One shape serves both the oPrize and oSize rules: min and max bound the value, each with
         * its own message.
         */
        data class ContestPrizeAndSizeValidation(
            @field:JsonField("_id")val id: String?,
            @field:JsonField("nMax")val max: Int?,
            @field:JsonField("nMin")val min: Int?,
            @field:JsonField("sKey")val sKey: String?,
            @field:JsonField("sMaxMessage")val maxMessage: String?,
            @field:JsonField("sMinMessage")val minMessage: String?,
            @field:JsonField("sName")val name: String?,
            @field:JsonField("sTitle")val title: String?
        )
    }
}
