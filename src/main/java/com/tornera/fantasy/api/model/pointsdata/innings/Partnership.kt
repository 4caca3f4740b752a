/*
 * Records one partnership: its runs, overs and players, the wicket number, the dismissed player
 * and decimal start and end values.
 */
package com.tornera.fantasy.api.model.pointsdata.innings

data class Partnership(
    val dismissed_player: String,
    val end: Double,
    val overs: Int,
    val players: List<Player>,
    val runs: Int,
    val start: Double,
    val wicket_number: Int
)
