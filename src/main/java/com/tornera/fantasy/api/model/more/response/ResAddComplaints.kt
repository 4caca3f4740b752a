package com.tornera.fantasy.api.model.more.response

import rc.b_2

/**
 * data holds a single non-null Complaint, not a list.
 */
data class ResAddComplaints(
    @b_2("data")
    val data: Complaint,
    @b_2("message")
    val message: String,
    @b_2("status")
    val status: Int
)
