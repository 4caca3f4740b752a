package com.tornera.fantasy.api.model.more.response

import java.io.Serializable
import rc.b_2

/**
 * Only sImage and sComment may be null; every other field is non-null. It implements Serializable,
 * so it can go through Java serialization.
 */
data class Complaint(
    @b_2("dCreatedAt")
    val dCreatedAt: String,
    @b_2("dUpdatedAt")
    val dUpdatedAt: String,
    @b_2("eStatus")
    val eStatus: String,
    @b_2("eType")
    val eType: String,
    @b_2("iUserId")
    val iUserId: String,
    @b_2("_id")
    val id: String,
    @b_2("sCategory")
    val sCategory: String,
    @b_2("sDescription")
    val sDescription: String,
    @b_2("sImage")
    val sImage: String? = null,
    @b_2("sSubCategory")
    val sSubCategory: String,
    @b_2("sTitle")
    val sTitle: String,
    @b_2("__v")
    val v: Int,
    @b_2("sComment")
    val sComment : String? = null
) : Serializable
