package com.tornera.fantasy.api.model.profile.response

import rc.b_2

data class ResPanCard(
    @b_2("data")
    val data: Data?, @b_2("message") val message: String?,
    @b_2("status") val status: Int?

) {

    /**
     * All fields are nullable except count, which is a non-null KycApiHitCount.
     */
    data class Data(
        @b_2("dCreatedAt") val dCreatedAt: String?, @b_2("dUpdatedAt")
        val dUpdatedAt: String?, @b_2("iUserId") val iUserId: String?, @b_2("_id")
        val id: String?, @b_2("oAadhaar") val oAadhaar: OAadhaar?, @b_2("oPan")
        val oPan: OPan?, @b_2("sIdfyGroupId") val sIdfyGroupId: String?, @b_2("__v")
        val v: Int?, @b_2(value = "count") val count: KycApiHitCount
    ) {

        /**
         * Only sRejectReason and pendingMessage are var and can be reassigned after construction.
         * updatedAt alone defaults to null when a constructor call omits it.
         */
        data class OPan(
            @b_2("dCreatedAt") val dCreatedAt: String?, @b_2("dUpdatedAt") val updatedAt: String? = null,
            @b_2("eStatus") val eStatus: String?,
            @b_2("eVerifiedBy") val eVerifiedBy: String?,
            @b_2("sDateOfBirth") val sDateOfBirth: String?,
            @b_2("sImage") val sImage: String?,
            @b_2("sName") val sName: String?,
            @b_2("sPansHashedNumber") val sPansHashedNumber: String?,
            @b_2("sRejectReason") var sRejectReason: String?,
            @b_2("pendingMessage") var pendingMessage: String?
        )

        data class OAadhaar(@b_2("dCreatedAt") val dCreatedAt: String?, @b_2("eStatus") val eStatus: String?)
    }
}
