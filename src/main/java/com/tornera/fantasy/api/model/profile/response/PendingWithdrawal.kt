/*
 * Gson maps the JSON keys id and nAmount onto withdrawId and amount; both default to null.
 */
package com.tornera.fantasy.api.model.profile.response

import com.google.gson.annotations.SerializedName

data class PendingWithdrawal(
    @SerializedName("id")
    var withdrawId: String? = null,
    @SerializedName("nAmount")
    var amount: String? = null

)
