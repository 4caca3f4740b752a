/*
 * Backup player display data with every field defaulted; only isPlayerSelected is a var, so
 * selection can be toggled in place.
 */
package com.tornera.fantasy.api.model.match_details

data class DummyBackUpPlayer(
        val playerId: String? = null,
        val playerRole: String? = null,
        var isPlayerSelected: Boolean = false,
        val playerCountry: String? = null,
        val playerImg: String? = null,
        val playerName: String? = null
)
