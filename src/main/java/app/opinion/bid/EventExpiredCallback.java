package app.opinion.bid;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Runs when the expired-event dialog is dismissed and applies the same reset as ResetFormAction:
 * clear the form, both flags false.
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
        predictionConfirmDialog.formReset.reset();
        predictionConfirmDialog.updateFormState(false, false);
        return Unit.INSTANCE;
    }
}
