/*
 * Describes the JSON body of an activity response as data classes that Gson fills by reflection,
 * matching each property to its SerializedName key. The response wraps a Data object holding a
 * list of Activity records, each of which can carry two nested UserDetails.
 */
package com.tornera.fantasy.api.model.opinion.activity_book

import androidx.annotation.Keep
import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin emits a no-arg constructor: a key missing
 * from the JSON keeps its default, while an explicit JSON null sets the property to null, which is
 * why every property is nullable.
 */
@Keep
data class ActivityBookRes(
    @SerializedName("data")
    var `data`: Data? = Data(),
    @SerializedName("status")
    var status: Boolean? = false,
    @SerializedName("timestamp")
    var timestamp: String? = ""
) : Serializable
{
    @Keep
    data class Data(
        @SerializedName("activity")
        var activity: List<Activity>? = listOf()
    ) : Serializable
    {
        // Each record pairs a user side with an opponent side, each having its own id, answer,
        // option and order price; unlike other fields, both UserDetails default to null.
        @Keep
        data class Activity(
            @SerializedName("created")
            var created: String? = "",
            @SerializedName("id")
            var id: Int? = 0,
            @SerializedName("matched_quantity")
            var matchedQuantity: Int? = 0,
            @SerializedName("no_user_details")
            var noUserDetails: UserDetails? = null,
            @SerializedName("opponent_answer_id")
            var opponentAnswerId: Int? = 0,
            @SerializedName("opponent_id")
            var opponentId: String? = "",
            @SerializedName("opponent_option_id")
            var opponentOptionId: Int? = 0,
            @SerializedName("opponent_order_price")
            var opponentOrderPrice: Float? = 0f,
            @SerializedName("question_id")
            var questionId: Int? = 0,
            @SerializedName("updated")
            var updated: String? = "",
            @SerializedName("user_answer_id")
            var userAnswerId: Int? = 0,
            @SerializedName("user_id")
            var userId: String? = "",
            @SerializedName("user_option_id")
            var userOptionId: Int? = 0,
            @SerializedName("user_order_price")
            var userOrderPrice: Float? = 0f,
            @SerializedName("yes_user_details")
            var yesUserDetails: UserDetails? = null
        ) : Serializable
        {
            // Implements Serializable like its enclosing classes, because serializing an Activity
            // also writes these nested objects and fails on any nested type that isn't
            // Serializable.
            @Keep
            data class UserDetails(
                @SerializedName("amount")
                var amount: Float? = 0f,
                @SerializedName("answer_id")
                var answerId: Int? = 0,
                @SerializedName("id")
                var id: String? = "",
                @SerializedName("name")
                var name: String? = "",
                @SerializedName("option")
                var option: String? = "",
                @SerializedName("option_id")
                var optionId: Int? = 0,
                @SerializedName("order_price")
                var orderPrice: Float? = 0f,
                @SerializedName("profile_pic")
                var profilePic: String? = ""
            ) : Serializable
        }
    }
}
