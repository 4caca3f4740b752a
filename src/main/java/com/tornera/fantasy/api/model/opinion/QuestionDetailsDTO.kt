package com.tornera.fantasy.api.model.opinion

import androidx.annotation.Keep

import java.io.Serializable

import rc.b_2

@Keep
data class QuestionDetailsDTO(
    @b_2("category_icon")
    var categoryIcon: String? = "",
    @b_2("category_id")
    var categoryId: Int? = 0,
    @b_2("category_name")
    var categoryName: String? = "",
    @b_2("created")
    var created: String? = "",
    @b_2("created_by")
    var createdBy: String? = "",
    @b_2("description")
    var description: String? = "",
    @b_2("description_hindi")
    var descriptionHindi: String? = "",
    @b_2("end_time")
    var endTime: String? = "",
    @b_2("expiry")
    var expiry: String? = "",
    @b_2("extra_details")
    var extraDetails: String? = "",
    @b_2("hint")
    var hint: String? = "",
    @b_2("id")
    var id: Int? = 0,
    @b_2("image")
    var image: String? = "",
    @b_2("max_qty")
    var maxQty: Int? = 0,
    @b_2("maximum")
    var maximum: Int? = 0,
    @b_2("minimum")
    var minimum: Int? = 0,
    @b_2("option_type")
    var optionType: Int? = 0,
    @b_2("options")
    var options: List<Option>? = emptyList(),
    @b_2("question")
    var question: String? = "",
    @b_2("question_hindi")
    var questionHindi: String? = "",
    @b_2("question_type")
    var questionType: Int? = 0,
    @b_2("settle_delay_min")
    var settleDelayMin: Int? = 0,
    @b_2("settlement_hint")
    var settlementHint: String? = "",
    @b_2("source_of_truth")
    var sourceOfTruth: String? = "",
    @b_2("source_url")
    var sourceUrl: String? = "",
    @b_2("start_time")
    var startTime: String? = "",
    @b_2("status")
    var status: Int? = 0,
    @b_2("sub_category_icon")
    var subCategoryIcon: String? = "",
    @b_2("sub_category_id")
    var subCategoryId: Int? = 0,
    @b_2("sub_category_name")
    var subCategoryName: String? = "",
    @b_2("tag")
    var tag: String? = "",
    @b_2("total_bet_amount")
    var totalBetAmount: Float? = 0f,
    @b_2("trades")
    var trades: Int? = 0,

    @b_2("participants")
    var participants: Int? = 0,
   @b_2("volume")
    var volume: Float? = 0f,
    @b_2("event_commission")
    var eventCommission: Float? = 0f,
    @b_2("match_id")
    var matchId: String? =null,
    @b_2("question_heading")
    var questionHeading: String = "",
    @b_2("instant_match_is_active")
    var instantMatchIsActive: Int = 0,
    @b_2("instant_match_step_size")
    var instantMatchStepSize: Int = 25
) : Serializable
