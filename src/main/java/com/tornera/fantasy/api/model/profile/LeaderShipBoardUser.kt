package com.tornera.fantasy.api.model.profile

import java.io.Serializable
import json.JsonName

/**
 * Both fields stay null when sUsername or sProPic is absent.
 */
data class LeaderShipBoardUser(
	@JsonName("sUsername")
	var username: String? = null,

	@JsonName("sProPic")
	var profilePic: String? = null
) : Serializable {
}
