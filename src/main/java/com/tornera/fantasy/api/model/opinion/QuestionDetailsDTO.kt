/*
 * Holds the details of one opinion question as it comes from the API, filled from JSON by Gson
 * through the SerializedName key on each property. Every constructor parameter has a default, so
 * Kotlin generates a no-argument constructor that Gson uses before setting fields by reflection.
 * Keys missing from the response keep their defaults, while a key sent as JSON null sets that
 * field to null. The class implements Serializable, so instances can be written out with standard
 * Java serialization.
 */
package com.tornera.fantasy.api.model.opinion

import androidx.annotation.Keep

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from removing or renaming the class and its fields, which Gson finds
 * by name through reflection. Defaults differ by field: most strings start empty, matchId starts
 * null, and options starts as an empty list. instantMatchStepSize is 25 when the response omits
 * it. questionHeading and instantMatchIsActive are declared non-null.
 */
@Keep
data class QuestionDetailsDTO(
    @SerializedName("category_icon")
    var categoryIcon: String? = "",
    @SerializedName("category_id")
    var categoryId: Int? = 0,
    @SerializedName("category_name")
    var categoryName: String? = "",
    @SerializedName("created")
    var created: String? = "",
    @SerializedName("created_by")
    var createdBy: String? = "",
    @SerializedName("description")
    var description: String? = "",
    @SerializedName("description_hindi")
    var descriptionHindi: String? = "",
    @SerializedName("end_time")
    var endTime: String? = "",
    @SerializedName("expiry")
    var expiry: String? = "",
    @SerializedName("extra_details")
    var extraDetails: String? = "",
    @SerializedName("hint")
    var hint: String? = "",
    @SerializedName("id")
    var id: Int? = 0,
    @SerializedName("image")
    var image: String? = "",
    @SerializedName("max_qty")
    var maxQty: Int? = 0,
    @SerializedName("maximum")
    var maximum: Int? = 0,
    @SerializedName("minimum")
    var minimum: Int? = 0,
    @SerializedName("option_type")
    var optionType: Int? = 0,
    @SerializedName("options")
    var options: List<Option>? = emptyList(),
    @SerializedName("question")
    var question: String? = "",
    @SerializedName("question_hindi")
    var questionHindi: String? = "",
    @SerializedName("question_type")
    var questionType: Int? = 0,
    @SerializedName("settle_delay_min")
    var settleDelayMin: Int? = 0,
    @SerializedName("settlement_hint")
    var settlementHint: String? = "",
    @SerializedName("source_of_truth")
    var sourceOfTruth: String? = "",
    @SerializedName("source_url")
    var sourceUrl: String? = "",
    @SerializedName("start_time")
    var startTime: String? = "",
    @SerializedName("status")
    var status: Int? = 0,
    @SerializedName("sub_category_icon")
    var subCategoryIcon: String? = "",
    @SerializedName("sub_category_id")
    var subCategoryId: Int? = 0,
    @SerializedName("sub_category_name")
    var subCategoryName: String? = "",
    @SerializedName("tag")
    var tag: String? = "",
    @SerializedName("total_bet_amount")
    var totalBetAmount: Float? = 0f,
    @SerializedName("trades")
    var trades: Int? = 0,

    @SerializedName("participants")
    var participants: Int? = 0,
   @SerializedName("volume")
    var volume: Float? = 0f,
    @SerializedName("event_commission")
    var eventCommission: Float? = 0f,
    @SerializedName("match_id")
    var matchId: String? =null,
    @SerializedName("question_heading")
    var questionHeading: String = "",
    @SerializedName("instant_match_is_active")
    var instantMatchIsActive: Int = 0,
    @SerializedName("instant_match_step_size")
    var instantMatchStepSize: Int = 25
) : Serializable
