package com.tornera.fantasy.api.model.pointsdata.innings

import java.io.Serializable

/**
 * A team of an innings, named by the innings' batting_team / bowling_team ids.
 */
data class Team(
    val id: String,
    val name: String
) : Serializable
