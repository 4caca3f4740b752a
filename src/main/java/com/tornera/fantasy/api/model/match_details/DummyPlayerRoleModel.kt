/*
 * Pairs a role label with a selected flag that defaults to false.
 */
package com.tornera.fantasy.api.model.match_details

data class DummyPlayerRoleModel(
    val PlayerRole: String? = null,
    val isPlayerSelected : Boolean = false
)
