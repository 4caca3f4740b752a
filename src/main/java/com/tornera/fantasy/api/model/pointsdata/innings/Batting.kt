/*
 * Holds batting totals for an innings with per-player and partnership lists, keeping run_rate as
 * text.
 */
package com.tornera.fantasy.api.model.pointsdata.innings

data class Batting(
    val balls_faced: Int,
    val fours: Int,
    val partnerships: List<Partnership>,
    val players: List<Player>,
    val run_rate: String,
    val runs: Int,
    val sixes: Int
)
