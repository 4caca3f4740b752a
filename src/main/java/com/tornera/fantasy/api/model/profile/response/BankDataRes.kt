/*
 * Gson maps the oBank and count JSON keys to these two fields, and either can be null.
 */
package com.tornera.fantasy.api.model.profile.response

import com.google.gson.annotations.SerializedName

data class BankDataRes(
    @SerializedName("oBank")
    val bankDetail: BankDetail?,

    @SerializedName("count")
    val count: KycApiHitCount?
)
