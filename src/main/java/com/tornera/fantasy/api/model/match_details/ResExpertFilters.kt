/*
 * Models a response envelope of status, message and data, where data holds filters that each carry
 * a key, label, type and key/label options.
 */
package com.tornera.fantasy.api.model.match_details

import com.google.gson.annotations.SerializedName

data class ResExpertFilters(
    @SerializedName("data")
    val data: Data?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("status")
    val status: Int?
) {
    /**
     * The filters list and its entries are both nullable, so callers must guard against a null
     * list and null elements.
     */
    data class Data(
        @SerializedName("filters")
        val filters: List<Filter?>?
    ) {
        data class Filter(
            @SerializedName("key")
            val key: String?,
            @SerializedName("label")
            val label: String?,
            @SerializedName("list")
            val list: List<ListData?>?,
            @SerializedName("type")
            val type: String?
        ) {
            data class ListData(
                @SerializedName("key")
                val key: String?,
                @SerializedName("label")
                val label: String?
            )
        }
    }
}
