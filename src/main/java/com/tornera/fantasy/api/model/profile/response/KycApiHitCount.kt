package com.tornera.fantasy.api.model.profile.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field is nullable, so callers must handle null for each count and flag. panOcrMandetory
 * and bankOcrMandetory get their JSON keys only from SerializedName.
 */
data class KycApiHitCount(
    @SerializedName("aadhaarLiteHit")
    val aadhaarLiteHit: Int?,
    @SerializedName("aadhaarPlusOCRhit")
    val aadhaarPlusOCRhit: Int?,
    @SerializedName("panPlusOCRhit")
    val panPlusOCRhit: Int?,
    @SerializedName("panPlusHit")
    val panPlusHit: Int?,
    @SerializedName("aadhaarLiteHitSuccess")
    val aadhaarLiteHitSuccess: Boolean?,
    @SerializedName("panLiteHitSuccess")
    val panLiteHitSuccess: Boolean?,
    @SerializedName("bankHitSuccess")
    val bankHitSuccess: Boolean?,
    @SerializedName("aadhaarOcrMandatory")
    val aadhaarOcrMandatory: Boolean?,
    @SerializedName("panOcrMandatory")
    val panOcrMandetory: Boolean?,
    @SerializedName("bankOcrMandatory")
    val bankOcrMandetory: Boolean?,
    @SerializedName("pennyDropHit")
    val pennyDropHit: Int?
) : Serializable
