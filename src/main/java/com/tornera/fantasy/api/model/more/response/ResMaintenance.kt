package com.tornera.fantasy.api.model.more.response

import rc.b_2

/**
 * data, message and status are non-null and have no defaults, so every one must be supplied when
 * constructing.
 */
data class ResMaintenance(
    @b_2("data")
    val data: Data,
    @b_2("message")
    val message: String,
    @b_2("status")
    val status: Int
) {
    /**
     * The flag is nullable despite its false default. Reading it with == true treats null as off.
     */
    data class Data(
        @b_2("bIsMaintenanceMode")
        val bIsMaintenanceMode: Boolean? = false
    )
}
