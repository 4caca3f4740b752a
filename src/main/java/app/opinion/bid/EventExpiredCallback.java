package app.opinion.bid;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Runs when the expired-event dialog is dismissed and does what ResetFormAction does: the dialog's
 * dismiss callback, then the dialog closes.
 */
public final class EventExpiredCallback extends Lambda<Unit> implements Function0<Unit> {
    public final PredictionConfirmDialog dialog;

    public EventExpiredCallback(PredictionConfirmDialog dialog) {
        super(0);
        this.dialog = dialog;
    }

    @Override
    public final Unit invoke() {
        PredictionConfirmDialog predictionConfirmDialog = this.dialog;
        predictionConfirmDialog.getOnDialogDismiss().invoke();
        predictionConfirmDialog.dismiss();
        return Unit.INSTANCE;
    }
}
