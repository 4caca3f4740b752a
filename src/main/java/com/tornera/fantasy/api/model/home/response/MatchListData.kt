/*
 * Groups the upcoming and special match lists, and either one may be null.
 */
package com.tornera.fantasy.api.model.home.response

import com.tornera.fantasy.api.model.home.MatchModel

import java.util.ArrayList

data class MatchListData(
    val upcomingMatches: ArrayList<MatchModel>? = null,
    val specialMatches: ArrayList<MatchModel>? = null,
)
