package com.tornera.fantasy.api.model.profile.response

import json.FieldName

/**
 * Binds JSON keys id and nAmount; both fields default to null.
 */
data class PendingWithdrawal(
    @FieldName("id")
    var withdrawId: String? = null,
    @FieldName("nAmount")
    var amount: String? = null

)
