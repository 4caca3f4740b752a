package app.opinion.bid

import app.api.ApiCallback
import app.api.ApiClient
import app.opinion.viewmodel.PredictionTradeViewModel
import com.tornera.fantasy.main.opinion.viewmodels.BidMatchType

/*
 * What the bid dialog asks of its view model (PredictionConfirmDialog calls these on
 * PredictionTradeViewModel): the Set Price / Instant Match tab, the Yes/No side, and placing the bid.
 */

/** Tab 0 is "Set Price" (a limit bid), any other tab "Instant Match". */
fun PredictionTradeViewModel.switchBidType(position: Int) {
    bidType.value = if (position == 0) BidMatchType.CLASSIC else BidMatchType.INSTANT
}

/** The side the bid is for; the dialog keeps it in isSubmitting (true is Yes). */
fun PredictionTradeViewModel.switchYesNoOption(isYes: Boolean) {
    isSubmitting.value = isYes
}

/**
 * Sends the bid to v2/confirm-order: an instant bid sends only the amount, a limit bid the quantity
 * and the price per unit. Unset values fall back to price 5, quantity 10 and amount 0. The answer
 * is the Yes or No option of the question, by the side chosen. The result comes back through
 * onBidPlaced (request code 119).
 */
fun PredictionTradeViewModel.placeBid() {
    val price = price.value as Float? ?: 5f
    val quantity = quantity.value as Int? ?: 10
    val option = if (isSubmitting.value == true) yesOption.value else noOption.value
    val questionId = questionDetails.id.toString()
    val answerId = option?.id.toString()
    val amount = stakeInput.value ?: 0f
    val client = refresher.getService()
    val body = if (bidType.value == BidMatchType.INSTANT) {
        client.buildJsonBody("questionId", questionId, "answerId", answerId, "amount", amount)
    } else {
        client.buildJsonBody("questionId", questionId, "answerId", answerId, "quantity", quantity, "price", price)
    }
    val call = client.services.getOpinionModule()!!.placeBid(body)
    call.enqueue(ApiCallback(refresher, 119))
    ApiClient.trackCall(PredictionTradeViewModel::class.java.simpleName, call)
}
