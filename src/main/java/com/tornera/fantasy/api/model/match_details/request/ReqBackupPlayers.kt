/*
 * Serializable request body that sends backup teams under the aBackupPlayers key, empty by
 * default.
 */
package com.tornera.fantasy.api.model.match_details.request

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

data class ReqBackupPlayers(
    @SerializedName("aBackupPlayers")
    var aBackupPlayers: ArrayList<ReqBackupTeam>? = ArrayList()
) : Serializable
