package com.tornera.fantasy.api.model.more.response

import rc.b_2

/**
 * data holds a list of the same Complaint type that ResAddComplaints returns singly.
 */
data class ResComplainList(
    @b_2("data")
    val data: List<Complaint>,
    @b_2("message")
    val message: String,
    @b_2("status")
    val status: Int
)
