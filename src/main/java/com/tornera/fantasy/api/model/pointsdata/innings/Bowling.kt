/*
 * Holds bowling totals for an innings, with byes, leg byes and wides beside extras, and a
 * per-player list.
 */
package com.tornera.fantasy.api.model.pointsdata.innings

data class Bowling(
    val byes: Int,
    val dot_balls: Int,
    val extras: Int,
    val leg_byes: Int,
    val maidens: Int,
    val overs: Int,
    val players: List<Player>,
    val wickets: Int,
    val wides: Int
)
