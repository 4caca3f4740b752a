package com.tornera.fantasy.api.model.profile.response

import rc.b_2

/**
 * Every field here is nullable, so callers must handle any of them being absent.
 */
data class ResAadhaarCard(
    @b_2("data") val data: Data?,
    @b_2("message") val message: String?,
    @b_2("status") val status: Int?
) {
    /**
     * count is the only non-nullable field in this class, while oAadhaar and oPan may each be
     * null.
     */
    data class Data(
        @b_2("dCreatedAt") val dCreatedAt: String?,
        @b_2("dUpdatedAt") val dUpdatedAt: String?,
        @b_2("iUserId") val iUserId: String?,
        @b_2("_id") val id: String?,
        @b_2("message") val message: String?,
        @b_2("oAadhaar") val oAadhaar: OAadhaar?,
        @b_2("oPan") val oPan: OPan?,
        @b_2("count") val count: KycApiHitCount,
        @b_2("__v") val v: Int?
    ) {
        /**
         * sRejectReason and pendingMessage are var, so they can be reassigned after construction.
         * updatedAt is the only field with a default (null).
         */
        data class OAadhaar(
            @b_2("dCreatedAt") val dCreatedAt: String?,
            @b_2("dUpdatedAt") val updatedAt: String? = null,
            @b_2("eStatus") val eStatus: String?,
            @b_2("eVerifiedBy") val eVerifiedBy: String?,
            @b_2("sAadharHashedNumber") val sAadharHashedNumber: String?,
            @b_2("sAadharName") val sAadharName: String?,
            @b_2("sBackImage") val sBackImage: String?,
            @b_2("sDateOfBirth") val sDateOfBirth: String?,
            @b_2("sFrontImage") val sFrontImage: String?,
            @b_2("sRejectReason") var sRejectReason: String?,
            @b_2("pendingMessage") var pendingMessage: String?
        )

        /**
         * Unlike OAadhaar, this has no reject reason or pending message.
         */
        data class OPan(
            @b_2("dCreatedAt") val dCreatedAt: String?,
            @b_2("dUpdatedAt") val updatedAt: String? = null,
            @b_2("eStatus") val eStatus: String?,
            @b_2("eVerifiedBy") val eVerifiedBy: String?,
            @b_2("sDateOfBirth") val sDateOfBirth: String?,
            @b_2("sImage") val sImage: String?,
            @b_2("sName") val sName: String?,
            @b_2("sPansHashedNumber") val sPansHashedNumber: String?
        )
    }
}
