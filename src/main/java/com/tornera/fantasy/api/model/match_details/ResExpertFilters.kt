package com.tornera.fantasy.api.model.match_details

import rc.b_2

/**
 * Every level is nullable, down to single list elements, so readers must skip null filters and
 * null options.
 */
data class ResExpertFilters(
    @b_2("data")
    val data: Data?,
    @b_2("message")
    val message: String?,
    @b_2("status")
    val status: Int?
) {
    data class Data(
        @b_2("filters")
        val filters: List<Filter?>?
    ) {
        data class Filter(
            @b_2("key")
            val key: String?,
            @b_2("label")
            val label: String?,
            @b_2("list")
            val list: List<ListData?>?,
            @b_2("type")
            val type: String?
        ) {
            data class ListData(
                @b_2("key")
                val key: String?,
                @b_2("label")
                val label: String?
            )
        }
    }
}
