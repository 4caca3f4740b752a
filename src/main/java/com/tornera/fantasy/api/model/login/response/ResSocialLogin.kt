/*
 * Holds a parsed JSON response. Gson fills these nested data classes by matching each
 * SerializedName key, so a Kotlin name may differ from its JSON key, as _id becomes id.
 */
package com.tornera.fantasy.api.model.login.response

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable because Gson sets fields by reflection and leaves any absent key as
 * null, without Kotlin's null checks.
 */
data class ResSocialLogin(
    @SerializedName("Authorization") val authorization: String?,
    @SerializedName("data") val data: Data?,
    @SerializedName("message") val message: String?,
    @SerializedName("status") val status: Int?
) {
/**
 * Maps the object under the data key. Flags are booleans, nLoyaltyPoints is an integer, and
 * dCreatedAt stays unparsed text.
 */
data class Data(
    @SerializedName("bIsEmailVerified") val bIsEmailVerified: Boolean?,
    @SerializedName("bIsInternalAccount") val bIsInternalAccount: Boolean?,
    @SerializedName("bIsKycApproved") val bIsKycApproved: Boolean?,
    @SerializedName("bIsMobVerified") val bIsMobVerified: Boolean?,
    @SerializedName("dCreatedAt") val dCreatedAt: String?,
    @SerializedName("ePlatform") val ePlatform: String?,
    @SerializedName("eStatus") val eStatus: String?,
    @SerializedName("_id") val id: String?,
    @SerializedName("nLoyaltyPoints") val nLoyaltyPoints: Int?,
    @SerializedName("oSocial") val oSocial: OSocial?,
    @SerializedName("sEmail") val sEmail: String?,
    @SerializedName("sMobNum") val sMobNum: String?,
    @SerializedName("sName") val sName: String?,
    @SerializedName("sReferCode") val sReferCode: String?,
    @SerializedName("sReferLink") val sReferLink: String?,
    @SerializedName("sUsername") val sUsername: String?
) {
    /**
     * Maps the nested oSocial object, which has only its sType string. A missing oSocial leaves
     * that field null.
     */
    data class OSocial(
        @SerializedName("sType") val sType: String?
    )
}
}
