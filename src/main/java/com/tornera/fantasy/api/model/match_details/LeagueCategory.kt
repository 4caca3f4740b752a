package com.tornera.fantasy.api.model.match_details

import java.io.Serializable

import rc.b_2

/**
 * The strings may be null, but nPosition is a non-null Int without a default.
 */
data class LeagueCategory(
    @b_2("sTitle")
    val sTitle: String?,
    @b_2("nPosition")
    val nPosition: Int,
    @b_2("sRemark")
    val sRemark: String?,
    @b_2("sImage")
    val sImage: String?,
) : Serializable
