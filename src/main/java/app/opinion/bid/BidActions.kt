package app.opinion.bid

import app.opinion.viewmodel.PredictionTradeViewModel

/*
 * What the bid dialog asks of its view model (PredictionConfirmDialog calls this on
 * PredictionTradeViewModel): the Yes/No side. The tab and the bid itself go through
 * TabSelectionListener and PlaceBidSlideListener.
 */

/** The side the bid is for; the dialog keeps it in isSubmitting (true is Yes). */
fun PredictionTradeViewModel.switchYesNoOption(isYes: Boolean) {
    isSubmitting.value = isYes
}
