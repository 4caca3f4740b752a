/*
 * Holds one prediction question as Gson reads it from JSON, with each property bound to its
 * snake_case key by @SerializedName. The nested Option type holds one answer choice, carried in
 * the options list. Properties are nullable vars, so a JSON null stays null. A key that is missing
 * keeps its default only when Gson builds the object through the no-argument constructor that
 * Kotlin makes because every parameter has a default.
 */
package com.tornera.fantasy.api.model.opinion

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PredictionListingItemDTO(
    @SerializedName("answer") var answer: Any? = Any(),
    @SerializedName("category_id") var categoryId: Int? = 0,
    @SerializedName("close_crypto_price") var closeCryptoPrice: Any? = Any(),
    @SerializedName("created") var created: String? = "",
    @SerializedName("created_by") var createdBy: String? = "",
    @SerializedName("description") var description: String? = "",
    @SerializedName("description_hindi") var descriptionHindi: String? = "",
    @SerializedName("end_time") var endTime: String? = "",
    @SerializedName("event_commission") var eventCommission: Int? = 0,
    @SerializedName("final_settlement") var finalSettlement: Any? = Any(),
    @SerializedName("hint") var hint: String? = "",
    @SerializedName("hint_hindi") var hintHindi: String? = "",
    @SerializedName("icon") var icon: Any? = Any(),
    @SerializedName("id") var id: Int? = 0,
    @SerializedName("image") var image: Any? = Any(),
    @SerializedName("invite_code") var inviteCode: Any? = Any(),
    @SerializedName("is_active") var isActive: Int? = 0,
    @SerializedName("is_dispute") var isDispute: Int? = 0,
    @SerializedName("is_home") var isHome: Int? = 0,
    @SerializedName("is_manual") var isManual: Int? = 0,
    @SerializedName("is_settled") var isSettled: Int? = 0,
    @SerializedName("max_qty") var maxQty: Int? = 0,
    @SerializedName("maximum") var maximum: Int? = 0,
    @SerializedName("minimum") var minimum: Int? = 0,
    @SerializedName("open_crypto_price") var openCryptoPrice: Any? = Any(),
    @SerializedName("option_type") var optionType: Int? = 0,
    @SerializedName("options") var options: List<Option>? = emptyList(),
    @SerializedName("order_version") var orderVersion: String? = "",
    @SerializedName("p_commission") var pCommission: Any? = Any(),
    @SerializedName("participants") var participants: Int? = 0,
    @SerializedName("payment_type") var paymentType: Int? = 0,
    @SerializedName("pin") var pin: Int? = 0,
    @SerializedName("priority") var priority: Any? = Any(),
    @SerializedName("question") var question: String? = "",
    @SerializedName("question_hindi") var questionHindi: String? = "",
    @SerializedName("question_type") var questionType: Int? = 0,
    @SerializedName("rule_id") var ruleId: Int? = 0,
    @SerializedName("score") var score: Int? = 0,
    @SerializedName("source_url") var sourceUrl: String? = "",
    @SerializedName("start_time") var startTime: String? = "",
    @SerializedName("status") var status: Int? = 0,
    @SerializedName("sub_category_id") var subCategoryId: Int? = 0,
    @SerializedName("tag") var tag: String? = "",
    @SerializedName("trades") var trades: Int? = 0,
    @SerializedName("updated") var updated: String? = "",
    @SerializedName("updated_by") var updatedBy: String? = "",
    @SerializedName("usable_bonus") var usableBonus: Float? = 0f
) {
    // One answer choice from the options array, with its own id, its label text and its price as a
    // Float. questionId points back to the question that owns the choice.
    @Keep
    data class Option(
        @SerializedName("id") var id: Int? = 0,
        @SerializedName("option") var option: String? = "",
        @SerializedName("price") var price: Float? = 0f,
        @SerializedName("question_id") var questionId: Int? = 0
    )
}
