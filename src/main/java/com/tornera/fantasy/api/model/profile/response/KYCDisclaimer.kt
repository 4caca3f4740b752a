/*
 * Gson model for a KYC disclaimer's status and info text, both nullable and null by default.
 */
package com.tornera.fantasy.api.model.profile.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class KYCDisclaimer(
    @SerializedName("eStatus") val status: String? = null,
    @SerializedName("sInfo") var disclaimerMessage: String? = null
) : Serializable
