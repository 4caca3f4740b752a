/*
 * Gson-mapped bank record with nullable fields; the constructor defaults updatedAt to null, and
 * sRejectReason is a var, so it can change after creation.
 */
package com.tornera.fantasy.api.model.profile.response

import com.google.gson.annotations.SerializedName

data class BankDetail(
    @SerializedName("dCreatedAt")
    val dCreatedAt: String?,

    @SerializedName("dUpdatedAt")
    val updatedAt: String? = null,
    @SerializedName("eStatus")
    val eStatus: String?,

    @SerializedName("sRejectReason")
    var sRejectReason: String?
)
