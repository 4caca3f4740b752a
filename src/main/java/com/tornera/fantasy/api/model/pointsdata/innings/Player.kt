package com.tornera.fantasy.api.model.pointsdata.innings

/**
 * A player line of an innings (batting, bowling or partnership); dismissal is set for batters who are out.
 */
data class Player(
    val id: String,
    val name: String,
    val dismissal: Dismissal?
)
