package com.tornera.fantasy.api.model.more.request

import rc.b_2

/**
 * nStatus is 2 unless the caller passes another value.
 */
data class ReqAttachment(
    @b_2("sDescription")
    val sDescription: String,
    @b_2("sEmail")
    val sEmail: String,
    @b_2("sSubject")
    val sSubject: String,
    @b_2("nStatus")
    val nStatus: Number = 2
)
