/*
 * Gson fills this KYC record from JSON, mapping the server's prefixed keys onto Kotlin names;
 * every property is nullable with a null default, so any missing key stays null.
 */
package com.tornera.fantasy.api.model.profile

import com.tornera.fantasy.api.model.enums.KycStatus
import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * cardNumber is read from either the sNo or the nNo key, and the status arrives as a KycStatus
 * enum.
 */
data class KYCDetailModel(
	@SerializedName("eStatus")
	var kycStatus: KycStatus? = null,
	@SerializedName("sRejectReason")
	 var sRejectReason: String? = null,
	@SerializedName("sImage")
	 var panCardImage: String? = null,
	@SerializedName("sFrontImage")
	 var aadharFrontImage: String? = null,
	@SerializedName("sBackImage")
	 var aadharBackImage: String? = null,
	@SerializedName("sNo", alternate = ["nNo"])
	var cardNumber: String? = null,
	@SerializedName("sName")
	 var cardName: String? = null,
	@SerializedName("dCreatedAt")
	val dCreatedAt: String? = null,
	@SerializedName("dUpdatedAt")
	val updatedAt: String? = null
) : Serializable
