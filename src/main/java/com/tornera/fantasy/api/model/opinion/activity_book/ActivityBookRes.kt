package com.tornera.fantasy.api.model.opinion.activity_book

import androidx.annotation.Keep
import java.io.Serializable
import serialization.JsonKey

@Keep
data class ActivityBookRes(
    @JsonKey("data")
    var `data`: Data? = Data(),
    @JsonKey("status")
    var status: Boolean? = false,
    @JsonKey("timestamp")
    var timestamp: String? = ""
) : Serializable
{
    // Built without arguments, activity is an empty list rather than null.
    @Keep
    data class Data(
        @JsonKey("activity")
        var activity: List<Activity>? = listOf()
    ) : Serializable
    {
        // Both user-details fields default to null, unlike the other fields, so a record built
        // without either side holds null rather than an empty UserDetails.
        @Keep
        data class Activity(
            @JsonKey("created")
            var created: String? = "",
            @JsonKey("id")
            var id: Int? = 0,
            @JsonKey("matched_quantity")
            var matchedQuantity: Int? = 0,
            @JsonKey("no_user_details")
            var noUserDetails: UserDetails? = null,
            @JsonKey("opponent_answer_id")
            var opponentAnswerId: Int? = 0,
            @JsonKey("opponent_id")
            var opponentId: String? = "",
            @JsonKey("opponent_option_id")
            var opponentOptionId: Int? = 0,
            @JsonKey("opponent_order_price")
            var opponentOrderPrice: Float? = 0f,
            @JsonKey("question_id")
            var questionId: Int? = 0,
            @JsonKey("updated")
            var updated: String? = "",
            @JsonKey("user_answer_id")
            var userAnswerId: Int? = 0,
            @JsonKey("user_id")
            var userId: String? = "",
            @JsonKey("user_option_id")
            var userOptionId: Int? = 0,
            @JsonKey("user_order_price")
            var userOrderPrice: Float? = 0f,
            @JsonKey("yes_user_details")
            var yesUserDetails: UserDetails? = null
        ) : Serializable
        {
            // Every property has a default, so this can be built with no arguments, leaving 0, 0f
            // or "".
            @Keep
            data class UserDetails(
                @JsonKey("amount")
                var amount: Float? = 0f,
                @JsonKey("answer_id")
                var answerId: Int? = 0,
                @JsonKey("id")
                var id: String? = "",
                @JsonKey("name")
                var name: String? = "",
                @JsonKey("option")
                var option: String? = "",
                @JsonKey("option_id")
                var optionId: Int? = 0,
                @JsonKey("order_price")
                var orderPrice: Float? = 0f,
                @JsonKey("profile_pic")
                var profilePic: String? = ""
            ) : Serializable
        }
    }
}
