/*
 * Models the portfolio response that Gson parses, with a top-level envelope of message, status and
 * timestamp around a Data object holding totals and a list of PortfolioItem records. Every
 * property has a default, so Kotlin emits a no-argument constructor that Gson uses, and keys
 * missing from the JSON keep those defaults.
 */
package com.tornera.fantasy.api.model.opinion.portfolio

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from removing or renaming these classes, which Gson reaches only
 * through reflection.
 */
@Keep
data class MyPortfolioRes(
    @SerializedName("data") var `data`: Data? = Data(),
    @SerializedName("message") var message: String? = "",
    @SerializedName("status") var status: Boolean? = false,
    @SerializedName("timestamp") var timestamp: String? = ""
) {
    /**
     * An explicit JSON null still overwrites a default, so every field stays nullable.
     */
    @Keep
    data class Data(
        @SerializedName("currentValue") var currentValue: Float? = 0f,
        @SerializedName("investment") var investment: Float? = 0f,
        @SerializedName("list") var list: List<PortfolioItem>? = listOf(),
        @SerializedName("liveReturn") var liveReturn: Float? = 0f
    ) {
        /**
         * SerializedName maps the snake_case keys to camelCase properties, and isSettled arrives
         * as an Int rather than a Boolean.
         */
        @Keep
        data class PortfolioItem(
            @SerializedName("created") var created: String? = "",
            @SerializedName("end_time") var endTime: String? = "",
            @SerializedName("id") var id: Int? = 0,
            @SerializedName("image") var image: String? = "",
            @SerializedName("invested_amount") var investedAmount: Float? = 0f,
            @SerializedName("investment") var investment: Float? = 0f,
            @SerializedName("is_settled") var isSettled: Int? = 0,
            @SerializedName("match_id") var matchId: String? = "",
            @SerializedName("order_version") var orderVersion: String? = "",
            @SerializedName("orders_status") var ordersStatus: String? = "",
            @SerializedName("question") var question: String? = "",
            @SerializedName("questionId") var questionId: Int? = 0,
            @SerializedName("return_amount") var returnAmount: Float? = 0f,
            @SerializedName("start_time") var startTime: String? = "",
            @SerializedName("status") var status: String? = "",
            @SerializedName("updated") var updated: String? = "",
            @SerializedName("user_id") var userId: String? = ""
        )
    }
}
