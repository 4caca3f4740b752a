@file:JvmName("TeamRulesOf")

package app.util

import app.game.TeamRules

/**
 * The team rules of a game category ("CRICKET", "FOOTBALL", ...): team size and the most players
 * one real team may give. Read by the team-building screens (CreateTeamsAct, the player-selection
 * pages, the team preview). An unknown category gets the cricket rules.
 */
fun getTeamRules(gameCategory: String): TeamRules = when (gameCategory) {
    "KABADDI" -> TeamRules(7, 5, 0.0)
    "BASKETBALL" -> TeamRules(8, 5, 0.0)
    "BASEBALL" -> TeamRules(9, 6, 0.0)
    else -> TeamRules(11, 7, 0.0)
}
