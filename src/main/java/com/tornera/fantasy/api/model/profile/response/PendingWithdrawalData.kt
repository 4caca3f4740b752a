package com.tornera.fantasy.api.model.profile.response

import json.FieldName

/**
 * Defaults mean not pending with no withdrawal; fields stay mutable.
 */
data class PendingWithdrawalData(
    @FieldName("pending")
    var isPending: Boolean = false,
    @FieldName("userWithdraw")
    var pendingWithdrawal: PendingWithdrawal? = null
)
