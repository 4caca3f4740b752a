/*
 * Describes one answer option for a question, with price and bet amount as floats and question_id
 * tying it to its question.
 */
package com.tornera.fantasy.api.model.opinion

import androidx.annotation.Keep

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin gives Gson a no-arg constructor and missing keys keep
 * their zero or empty values.
 */
@Keep
data class Option(
    @SerializedName("bet_amount")
    var betAmount: Float? = 0f,
    @SerializedName("id")
    var id: Int? = 0,
    @SerializedName("option")
    var option: String? = "",
    @SerializedName("price")
    var price: Float? = 0f,
    @SerializedName("question_id")
    var questionId: String? = ""
) : Serializable
