package com.tornera.fantasy.api.model.profile.response

import com.tornera.fantasy.api.model.BaseResponse
import rc.b_2

/**
 * Adds only data to BaseResponse. Every field is nullable, and nCash is a Float, unlike the Int
 * amount elsewhere.
 */
data class ResCheckDepositStatus(
    @b_2("data")
    val data: Data?
) : BaseResponse() {
    data class Data(
        @b_2("ePaymentStatus")
        val ePaymentStatus: String?,
        @b_2("id")
        val id: Int?,
        @b_2("nCash")
        val nCash: Float?
    )
}
