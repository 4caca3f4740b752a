/*
 * Pairs a nullable winner number with an optional id, both defaulting to null.
 */
package com.tornera.fantasy.api.model.match_details

data class DummyWinnerList(
    val winnerItem: Int? = null,
    val id: String? = null
)
