/*
 * Gson maps a payout-options response onto these classes: status, message and a list of Data
 * entries, each read from the keys in @SerializedName.
 */
package com.tornera.fantasy.api.model.profile.response

import com.google.gson.annotations.SerializedName

data class ResPayoutOptions(
    @SerializedName("data") val data: List<Data>?,
    @SerializedName("message") val message: String?,
    @SerializedName("status") val status: Int?
) {
    /**
     * Properties drop their key prefixes, so bEnable is read into enable and eKey into key.
     */
    data class Data(
        @SerializedName("bEnable") val enable: Boolean?,
        @SerializedName("eKey") val key: String?,
        @SerializedName("eType") val type: String?,
        @SerializedName("_id") val id: String?,
        @SerializedName("sInfo") val info: String?,
        @SerializedName("sTitle") val title: String?
    )
}
