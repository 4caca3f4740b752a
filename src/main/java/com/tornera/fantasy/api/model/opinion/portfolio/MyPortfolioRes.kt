package com.tornera.fantasy.api.model.opinion.portfolio

import androidx.annotation.Keep
import rc.b_2

/**
 * Keep stops R8 or ProGuard from removing or renaming these classes and fields, so reflection
 * still finds them by name. Every field is nullable yet has an empty or zero default, so a
 * no-argument instance can always be built.
 */
@Keep
data class MyPortfolioRes(
    @b_2("data") var `data`: Data? = Data(),
    @b_2("message") var message: String? = "",
    @b_2("status") var status: Boolean? = false,
    @b_2("timestamp") var timestamp: String? = ""
) {
    /**
     * Totals are Float, so summed amounts can carry rounding error.
     */
    @Keep
    data class Data(
        @b_2("currentValue") var currentValue: Float? = 0f,
        @b_2("investment") var investment: Float? = 0f,
        @b_2("list") var list: List<PortfolioItem>? = listOf(),
        @b_2("liveReturn") var liveReturn: Float? = 0f
    ) {
        /**
         * Property names differ from their annotated strings, such as endTime for end_time, so
         * renaming a property leaves its string unchanged.
         */
        @Keep
        data class PortfolioItem(
            @b_2("created") var created: String? = "",
            @b_2("end_time") var endTime: String? = "",
            @b_2("id") var id: Int? = 0,
            @b_2("image") var image: String? = "",
            @b_2("invested_amount") var investedAmount: Float? = 0f,
            @b_2("investment") var investment: Float? = 0f,
            @b_2("is_settled") var isSettled: Int? = 0,
            @b_2("match_id") var matchId: String? = "",
            @b_2("order_version") var orderVersion: String? = "",
            @b_2("orders_status") var ordersStatus: String? = "",
            @b_2("question") var question: String? = "",
            @b_2("questionId") var questionId: Int? = 0,
            @b_2("return_amount") var returnAmount: Float? = 0f,
            @b_2("start_time") var startTime: String? = "",
            @b_2("status") var status: String? = "",
            @b_2("updated") var updated: String? = "",
            @b_2("user_id") var userId: String? = ""
        )
    }
}
