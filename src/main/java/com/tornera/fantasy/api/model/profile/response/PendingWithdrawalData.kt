/*
 * Pairs the pending flag, which defaults to false, with the withdrawal read from the userWithdraw
 * key, which may be null.
 */
package com.tornera.fantasy.api.model.profile.response

import com.google.gson.annotations.SerializedName

data class PendingWithdrawalData(
    @SerializedName("pending")
    var isPending: Boolean = false,
    @SerializedName("userWithdraw")
    var pendingWithdrawal: PendingWithdrawal? = null
)
