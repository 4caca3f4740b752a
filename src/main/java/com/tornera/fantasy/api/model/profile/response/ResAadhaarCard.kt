/*
 * Describes the JSON reply for a user's Aadhaar and PAN identity records so that Gson can build
 * it, with each nested class matching one nested JSON object. Gson fills each property from the
 * key named in its SerializedName, so a Kotlin property can have a different name from its key, as
 * with id for "_id" and v for "__v". Every property is nullable except count, so callers must
 * handle a missing status, message or record.
 */
package com.tornera.fantasy.api.model.profile.response

import com.google.gson.annotations.SerializedName

data class ResAadhaarCard(
    @SerializedName("data") val data: Data?,
    @SerializedName("message") val message: String?,
    @SerializedName("status") val status: Int?
) {
    /**
     * The Aadhaar and PAN records live in separate nested objects. Count is the only property here
     * whose type is not nullable.
     */
    data class Data(
        @SerializedName("dCreatedAt") val dCreatedAt: String?,
        @SerializedName("dUpdatedAt") val dUpdatedAt: String?,
        @SerializedName("iUserId") val iUserId: String?,
        @SerializedName("_id") val id: String?,
        @SerializedName("message") val message: String?,
        @SerializedName("oAadhaar") val oAadhaar: OAadhaar?,
        @SerializedName("oPan") val oPan: OPan?,
        @SerializedName("count") val count: KycApiHitCount,
        @SerializedName("__v") val v: Int?
    ) {
        /**
         * The sRejectReason and pendingMessage properties are var, so callers can change them
         * after parsing. All the other properties are read-only.
         */
        data class OAadhaar(
            @SerializedName("dCreatedAt") val dCreatedAt: String?,
            @SerializedName("dUpdatedAt") val updatedAt: String? = null,
            @SerializedName("eStatus") val eStatus: String?,
            @SerializedName("eVerifiedBy") val eVerifiedBy: String?,
            @SerializedName("sAadharHashedNumber") val sAadharHashedNumber: String?,
            @SerializedName("sAadharName") val sAadharName: String?,
            @SerializedName("sBackImage") val sBackImage: String?,
            @SerializedName("sDateOfBirth") val sDateOfBirth: String?,
            @SerializedName("sFrontImage") val sFrontImage: String?,
            @SerializedName("sRejectReason") var sRejectReason: String?,
            @SerializedName("pendingMessage") var pendingMessage: String?
        )

        /**
         * Has the same date, status and verifier fields as OAadhaar, but holds a single image and
         * a hashed PAN number instead of front and back images.
         */
        data class OPan(
            @SerializedName("dCreatedAt") val dCreatedAt: String?,
            @SerializedName("dUpdatedAt") val updatedAt: String? = null,
            @SerializedName("eStatus") val eStatus: String?,
            @SerializedName("eVerifiedBy") val eVerifiedBy: String?,
            @SerializedName("sDateOfBirth") val sDateOfBirth: String?,
            @SerializedName("sImage") val sImage: String?,
            @SerializedName("sName") val sName: String?,
            @SerializedName("sPansHashedNumber") val sPansHashedNumber: String?
        )
    }
}
