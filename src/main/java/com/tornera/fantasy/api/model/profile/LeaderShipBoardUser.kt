/*
 * Gson maps the sUsername and sProPic keys onto this leaderboard user's name and picture, leaving
 * either null when absent.
 */
package com.tornera.fantasy.api.model.profile

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class LeaderShipBoardUser(
	@SerializedName("sUsername")
	var username: String? = null,

	@SerializedName("sProPic")
	var profilePic: String? = null
) : Serializable {
}
