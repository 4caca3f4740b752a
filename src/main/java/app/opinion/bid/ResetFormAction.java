package app.opinion.bid;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Clears the form, then calls updateFormState with both flags false. Returns Unit as a no-argument
 * Kotlin function.
 */
public final class ResetFormAction extends Lambda<Unit> implements Function0<Unit> {
    public final PredictionConfirmDialog dialog;

    public ResetFormAction(PredictionConfirmDialog dialog) {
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
