/*
 * Holds the parsed reply for one prediction question, meant to be filled by Gson from JSON: the
 * top-level object carries status fields, one nested Question and a list of PredictionEvents. Each
 * JSON key is matched through its SerializedName, so the Kotlin property names can differ from the
 * wire names. Because every constructor parameter has a default, Kotlin also generates a
 * no-argument constructor for Gson to use, so keys missing from the JSON keep their defaults,
 * while an explicit JSON null still sets the property to null.
 */
package com.tornera.fantasy.api.model.opinion.portfolio

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from removing or renaming these classes and fields, which
 * reflection-based Gson parsing needs. The list of events is read from the JSON key "result", not
 * from a key named after the property.
 */
@Keep
data class PredictionDetailsRes(
    @SerializedName("message")
    var message: String? = "",
    @SerializedName("question")
    var question: Question? = Question(),
    @SerializedName("result")
    var predictionEvents: List<PredictionEvents>? = listOf(),
    @SerializedName("status")
    var status: Boolean? = false,
    @SerializedName("timestamp")
    var timestamp: String? = ""
) {
    /**
     * Summary of the question itself, including settlement fields and the investment, return and
     * winnings totals as Float values.
     */
    @Keep
    data class Question(
        @SerializedName("about_status")
        var aboutStatus: String? = "",
        @SerializedName("created")
        var created: String? = "",
        @SerializedName("end_time")
        var endTime: String? = "",
        @SerializedName("is_settled")
        var isSettled: Int? = 0,
        @SerializedName("question")
        var question: String? = "",
        @SerializedName("question_hindi")
        var questionHindi: String? = "",
        @SerializedName("question_id")
        var questionId: Int? = 0,
        @SerializedName("question_status")
        var questionStatus: Int? = 0,
        @SerializedName("settled_option")
        var settledOption: String? = "",
        @SerializedName("settled_option_id")
        var settledOptionId: Int? = 0,
        @SerializedName("status")
        var status: String? = "",
        @SerializedName("total_investments")
        var totalInvestments: Float? = 0f,
        @SerializedName("total_returns")
        var totalReturns: Float? = 0f,
        @SerializedName("total_winnings")
        var totalWinnings: Float? = 0f
    )

    /**
     * One order row for the question; exitOrderId is typed Any, so Gson fills it with whatever
     * JSON shape arrives, such as a String, a Double or a map.
     */
    @Keep
    data class PredictionEvents(
        @SerializedName("answer")
        var answer: String? = "",
        @SerializedName("answer_id")
        var answerId: Int? = 0,
        @SerializedName("bid_status")
        var bidStatus: String? = "",
        @SerializedName("cancelled_quantity")
        var cancelledQuantity: Int? = 0,
        @SerializedName("created")
        var created: String? = "",
        @SerializedName("exit_order_id")
        var exitOrderId: Any? = Any(),
        @SerializedName("exited_quantity")
        var exitedQuantity: Int? = 0,
        @SerializedName("exiting_quantity")
        var exitingQuantity: Int? = 0,
        @SerializedName("investment")
        var investment: Float? = 0f,
        @SerializedName("matched_quantity")
        var matchedQuantity: Int? = 0,
        @SerializedName("option_id")
        var optionId: Int? = 0,
        @SerializedName("order_price")
        var orderPrice: Float? = 0f,
        @SerializedName("quantity")
        var quantity: Int? = 0,
        @SerializedName("random_id")
        var randomId: String? = "",
        @SerializedName("result")
        var result: String? = "",
        @SerializedName("trade_price")
        var tradePrice: Float? = 0f,
        @SerializedName("unmatched_quantity")
        var unmatchedQuantity: Int? = 0,
        @SerializedName("winnings")
        var winnings: Float? = 0f
    )
}
