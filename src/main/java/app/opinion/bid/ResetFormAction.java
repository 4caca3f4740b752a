package app.opinion.bid;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Runs the dialog's dismiss callback, then closes the dialog. Returns Unit as a no-argument Kotlin
 * function.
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
        predictionConfirmDialog.getOnDialogDismiss().invoke();
        predictionConfirmDialog.dismiss();
        return Unit.INSTANCE;
    }
}
