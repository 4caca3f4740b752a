package com.tornera.fantasy.api.model.opinion

import androidx.annotation.Keep

import java.io.Serializable

import rc.b_2

/**
 * The zero defaults make an absent id, price or bet amount look the same as a real 0. id is an Int
 * while questionId is a String.
 */
@Keep
data class Option(
    @b_2("bet_amount")
    var betAmount: Float? = 0f,
    @b_2("id")
    var id: Int? = 0,
    @b_2("option")
    var option: String? = "",
    @b_2("price")
    var price: Float? = 0f,
    @b_2("question_id")
    var questionId: String? = ""
) : Serializable
