package com.tornera.fantasy.api.model.profile.response

import rc.b_2

data class ResPayoutOptions(
    @b_2("data") val data: List<Data>?,
    @b_2("message") val message: String?,
    @b_2("status") val status: Int?
) {
    /**
     * Every field is nullable, enable included, so a missing flag reads as null rather than false.
     */
    data class Data(
        @b_2("bEnable") val enable: Boolean?,
        @b_2("eKey") val key: String?,
        @b_2("eType") val type: String?,
        @b_2("_id") val id: String?,
        @b_2("sInfo") val info: String?,
        @b_2("sTitle") val title: String?
    )
}
