/*
 * Gson model that groups the PAN, Aadhaar and bank KYC entries with a count object. Every field is
 * nullable and defaults to null.
 */
package com.tornera.fantasy.api.model.profile.response

import com.google.gson.annotations.SerializedName
import com.tornera.fantasy.api.model.profile.KYCDetailModel
import java.io.Serializable

data class KYCDetail(
    @SerializedName("oPan")
    var pan: KYCDetailModel? = null,

    @SerializedName("oAadhaar")
    var aadhar: KYCDetailModel? = null,

    @SerializedName("oBank")
    var bank: KYCDetailModel? = null,

    @SerializedName("count") val count: KycApiHitCount? = null
) : Serializable
