package com.tornera.fantasy.api.model.opinion

import androidx.annotation.Keep
import rc.b_2

@Keep
data class PredictionListingItemDTO(
    @b_2("answer") var answer: Any? = Any(),
    @b_2("category_id") var categoryId: Int? = 0,
    @b_2("close_crypto_price") var closeCryptoPrice: Any? = Any(),
    @b_2("created") var created: String? = "",
    @b_2("created_by") var createdBy: String? = "",
    @b_2("description") var description: String? = "",
    @b_2("description_hindi") var descriptionHindi: String? = "",
    @b_2("end_time") var endTime: String? = "",
    @b_2("event_commission") var eventCommission: Int? = 0,
    @b_2("final_settlement") var finalSettlement: Any? = Any(),
    @b_2("hint") var hint: String? = "",
    @b_2("hint_hindi") var hintHindi: String? = "",
    @b_2("icon") var icon: Any? = Any(),
    @b_2("id") var id: Int? = 0,
    @b_2("image") var image: Any? = Any(),
    @b_2("invite_code") var inviteCode: Any? = Any(),
    @b_2("is_active") var isActive: Int? = 0,
    @b_2("is_dispute") var isDispute: Int? = 0,
    @b_2("is_home") var isHome: Int? = 0,
    @b_2("is_manual") var isManual: Int? = 0,
    @b_2("is_settled") var isSettled: Int? = 0,
    @b_2("max_qty") var maxQty: Int? = 0,
    @b_2("maximum") var maximum: Int? = 0,
    @b_2("minimum") var minimum: Int? = 0,
    @b_2("open_crypto_price") var openCryptoPrice: Any? = Any(),
    @b_2("option_type") var optionType: Int? = 0,
    @b_2("options") var options: List<Option>? = emptyList(),
    @b_2("order_version") var orderVersion: String? = "",
    @b_2("p_commission") var pCommission: Any? = Any(),
    @b_2("participants") var participants: Int? = 0,
    @b_2("payment_type") var paymentType: Int? = 0,
    @b_2("pin") var pin: Int? = 0,
    @b_2("priority") var priority: Any? = Any(),
    @b_2("question") var question: String? = "",
    @b_2("question_hindi") var questionHindi: String? = "",
    @b_2("question_type") var questionType: Int? = 0,
    @b_2("rule_id") var ruleId: Int? = 0,
    @b_2("score") var score: Int? = 0,
    @b_2("source_url") var sourceUrl: String? = "",
    @b_2("start_time") var startTime: String? = "",
    @b_2("status") var status: Int? = 0,
    @b_2("sub_category_id") var subCategoryId: Int? = 0,
    @b_2("tag") var tag: String? = "",
    @b_2("trades") var trades: Int? = 0,
    @b_2("updated") var updated: String? = "",
    @b_2("updated_by") var updatedBy: String? = "",
    @b_2("usable_bonus") var usableBonus: Float? = 0f
) {
    // @Keep applies here separately from the outer class. All defaults are zero or empty, so a
    // default Option has price 0f.
    @Keep
    data class Option(
        @b_2("id") var id: Int? = 0,
        @b_2("option") var option: String? = "",
        @b_2("price") var price: Float? = 0f,
        @b_2("question_id") var questionId: Int? = 0
    )
}
