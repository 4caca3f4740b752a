/*
 * Describes one innings: the batting and bowling teams, whether it was declared, overs completed
 * and per-team data.
 */
package com.tornera.fantasy.api.model.pointsdata.innings

import java.io.Serializable

/**
 * Java serialization of this object also needs each Team in teams to be serializable.
 */
data class InningsResModel(
    val batting_team: String,
    val bowling_team: String,
    val is_declared: Boolean,
    val number: Int,
    val overs_completed: Int,
    val teams: List<Team>
) : Serializable
