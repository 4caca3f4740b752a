package com.tornera.fantasy.api.model.more.request

import rc.b_2

/**
 * sSubject carries the annotation "sTitle", the same name Complaint uses for sTitle. sImage alone
 * is optional and defaults to null.
 */
data class ReqAddComplaint(
    @b_2("sDescription")
    val sDescription: String,
    @b_2("sTitle")
    val sSubject: String,
    @b_2("sCategory")
    val sCategory: String,
    @b_2("sSubCategory")
    val sSubCategory: String,
    @b_2("sImage")
    val sImage: String? = null
)
