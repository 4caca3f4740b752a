package com.tornera.fantasy.api.model.profile.response

import json.FieldName

/**
 * Every field is nullable, so callers must handle null for each count and flag. panOcrMandetory
 * and bankOcrMandetory get their JSON keys only from FieldName.
 */
data class KycApiHitCount(
    @FieldName("aadhaarLiteHit")
    val aadhaarLiteHit: Int?,
    @FieldName("aadhaarPlusOCRhit")
    val aadhaarPlusOCRhit: Int?,
    @FieldName("panPlusOCRhit")
    val panPlusOCRhit: Int?,
    @FieldName("panPlusHit")
    val panPlusHit: Int?,
    @FieldName("aadhaarLiteHitSuccess")
    val aadhaarLiteHitSuccess: Boolean?,
    @FieldName("panLiteHitSuccess")
    val panLiteHitSuccess: Boolean?,
    @FieldName("bankHitSuccess")
    val bankHitSuccess: Boolean?,
    @FieldName("aadhaarOcrMandatory")
    val aadhaarOcrMandatory: Boolean?,
    @FieldName("panOcrMandatory")
    val panOcrMandetory: Boolean?,
    @FieldName("bankOcrMandatory")
    val bankOcrMandetory: Boolean?,
    @FieldName("pennyDropHit")
    val pennyDropHit: Int?
)
