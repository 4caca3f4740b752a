package com.tornera.fantasy.api.model.profile

import com.tornera.fantasy.api.model.enums.KycStatus
import java.io.Serializable
import json.JsonName

/**
 * Every field defaults to null, so keys missing from the JSON stay null; cardNumber is read from
 * either sNo or nNo.
 */
data class KYCDetailModel(
	@JsonName("eStatus")
	var kycStatus: KycStatus? = null,
	@JsonName("sRejectReason")
	 var sRejectReason: String? = null,
	@JsonName("sImage")
	 var panCardImage: String? = null,
	@JsonName("sFrontImage")
	 var aadharFrontImage: String? = null,
	@JsonName("sBackImage")
	 var aadharBackImage: String? = null,
	@JsonName("sNo", alternate = ["nNo"])
	var cardNumber: String? = null,
	@JsonName("sName")
	 var cardName: String? = null,
	@JsonName("dCreatedAt")
	val dCreatedAt: String? = null,
	@JsonName("dUpdatedAt")
	val updatedAt: String? = null
) : Serializable
