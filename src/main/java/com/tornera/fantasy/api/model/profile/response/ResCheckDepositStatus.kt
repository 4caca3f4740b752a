/*
 * Gson-mapped deposit status response that extends BaseResponse and adds only a data payload.
 */
package com.tornera.fantasy.api.model.profile.response

import com.tornera.fantasy.api.model.BaseResponse
import com.google.gson.annotations.SerializedName

data class ResCheckDepositStatus(
    @SerializedName("data")
    val data: Data?
) : BaseResponse() {
    /**
     * Holds the payment status string, an integer id and the cash amount as a nullable Float.
     */
    data class Data(
        @SerializedName("ePaymentStatus")
        val ePaymentStatus: String?,
        @SerializedName("id")
        val id: Int?,
        @SerializedName("nCash")
        val nCash: Float?
    )
}
