/*
 * Handles three kinds of click in PredictionConfirmDialog, chosen by the action given at
 * construction: 0 flips the view model's toggleState, 1 runs the dialog's dismiss callback and
 * then closes it, and any other value shows a commission tooltip.
 */
package app.opinion.bid;

import android.view.View;

import com.fantasy.sg11.R;

import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    final public int action ; final  public PredictionConfirmDialog owner;

    public ActionClickListener(final int action, final PredictionConfirmDialog owner) {
        this.action = action;
        this.owner = owner;
    }


    @Override
    public void onClick(final View v) {
        switch (action){
            case 0:
                Intrinsics.checkNotNullParameter(owner, "this$0");

                androidx.lifecycle.MutableLiveData<Boolean> mutableLiveData = owner.getViewModel().toggleState;
                Boolean bool = mutableLiveData.getValue();
                // A toggle that was never set counts as false, so the first click stores true.
                if (bool == null) {
                    bool = Boolean.FALSE;
                }
                mutableLiveData.setValue(Boolean.valueOf(!bool));
                break;
            case 1:
                Intrinsics.checkNotNullParameter(owner, "this$0");

                // The callback runs before dismiss() is called.
                owner.getOnDialogDismiss().invoke();
                owner.dismiss();
                break;
            default:
                Intrinsics.checkNotNullParameter(owner, "this$0");

                View it = v;
                Intrinsics.checkNotNullExpressionValue(it, "it");
                // The tooltip is anchored to the clicked view and fills charge_info with the
                // question's eventCommission.
                String string = owner.getString(R.string.charge_info, owner.getViewModel().questionDetails.getEventCommission());
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.charg\u2026nDetails.eventCommission)");
                owner.showTooltip(it, string);
                break;
        }
    }
}
