/*
 * Gson maps a KYC profile response onto these classes, reading each property from the JSON key
 * named in its @SerializedName. The top level holds status, message and one Data record, which
 * nests the PAN and Aadhaar sub-records.
 */
package com.tornera.fantasy.api.model.profile.response

import com.google.gson.annotations.SerializedName

data class ResPanCard(
    @SerializedName("data")
    val data: Data?, @SerializedName("message") val message: String?,
    @SerializedName("status") val status: Int?

) {

    /**
     * Each field except count is nullable, so callers must allow for absent keys. The properties
     * id and v are read from the keys _id and __v.
     */
    data class Data(
        @SerializedName("dCreatedAt") val dCreatedAt: String?, @SerializedName("dUpdatedAt")
        val dUpdatedAt: String?, @SerializedName("iUserId") val iUserId: String?, @SerializedName("_id")
        val id: String?, @SerializedName("oAadhaar") val oAadhaar: OAadhaar?, @SerializedName("oPan")
        val oPan: OPan?, @SerializedName("sIdfyGroupId") val sIdfyGroupId: String?, @SerializedName("__v")
        val v: Int?, @SerializedName(value = "count") val count: KycApiHitCount
    ) {

        /**
         * sRejectReason and pendingMessage are var, so they can be reassigned after parsing, while
         * the other fields stay fixed.
         */
        data class OPan(
            @SerializedName("dCreatedAt") val dCreatedAt: String?, @SerializedName("dUpdatedAt") val updatedAt: String? = null,
            @SerializedName("eStatus") val eStatus: String?,
            @SerializedName("eVerifiedBy") val eVerifiedBy: String?,
            @SerializedName("sDateOfBirth") val sDateOfBirth: String?,
            @SerializedName("sImage") val sImage: String?,
            @SerializedName("sName") val sName: String?,
            @SerializedName("sPansHashedNumber") val sPansHashedNumber: String?,
            @SerializedName("sRejectReason") var sRejectReason: String?,
            @SerializedName("pendingMessage") var pendingMessage: String?
        )

        data class OAadhaar(@SerializedName("dCreatedAt") val dCreatedAt: String?, @SerializedName("eStatus") val eStatus: String?)
    }
}
