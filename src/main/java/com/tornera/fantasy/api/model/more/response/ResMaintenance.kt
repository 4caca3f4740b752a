/*
 * Wraps a response whose data object says whether maintenance mode is on, plus a message and an
 * integer status.
 */
package com.tornera.fantasy.api.model.more.response

import com.google.gson.annotations.SerializedName

data class ResMaintenance(
    @SerializedName("data")
    val data: Data,
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: Int
) {
    /**
     * The flag defaults to false but stays nullable, since an explicit JSON null sets it to null.
     */
    data class Data(
        @SerializedName("bIsMaintenanceMode")
        val bIsMaintenanceMode: Boolean? = false
    )
}
