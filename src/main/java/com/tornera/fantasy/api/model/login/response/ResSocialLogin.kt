package com.tornera.fantasy.api.model.login.response

import rc.b_2

/**
 * Every property is nullable, so callers must check each one before use, including status and the
 * authorization string.
 */
data class ResSocialLogin(
    @b_2("Authorization") val authorization: String?,
    @b_2("data") val data: Data?,
    @b_2("message") val message: String?,
    @b_2("status") val status: Int?
) {
/**
 * Only id is annotated with a key that differs from its property name.
 */
data class Data(
    @b_2("bIsEmailVerified") val bIsEmailVerified: Boolean?,
    @b_2("bIsInternalAccount") val bIsInternalAccount: Boolean?,
    @b_2("bIsKycApproved") val bIsKycApproved: Boolean?,
    @b_2("bIsMobVerified") val bIsMobVerified: Boolean?,
    @b_2("dCreatedAt") val dCreatedAt: String?,
    @b_2("ePlatform") val ePlatform: String?,
    @b_2("eStatus") val eStatus: String?,
    @b_2("_id") val id: String?,
    @b_2("nLoyaltyPoints") val nLoyaltyPoints: Int?,
    @b_2("oSocial") val oSocial: OSocial?,
    @b_2("sEmail") val sEmail: String?,
    @b_2("sMobNum") val sMobNum: String?,
    @b_2("sName") val sName: String?,
    @b_2("sReferCode") val sReferCode: String?,
    @b_2("sReferLink") val sReferLink: String?,
    @b_2("sUsername") val sUsername: String?
) {
    /**
     * Of the social object, only sType is kept.
     */
    data class OSocial(
        @b_2("sType") val sType: String?
    )
}
}
