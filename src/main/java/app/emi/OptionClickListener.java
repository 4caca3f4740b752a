/*
 * Handles two kinds of click chosen by which. Code 0 selects an EMI plan row in an
 * EmiOptionAdapter. It updates selectedPosition, adds the card entry row to the checkout list the
 * first time or sends that row the new total as a payload afterwards, and then passes the old and
 * new positions to the plan adapter's h. Any other code lowers a prediction confirm dialog's seek
 * bar by one step and updates the amount.
 */
package app.emi;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.core.hidden.network.response.models.config.emi.EmiPaymentOption;

import java.util.List;

import binding.PredictionConfirmBinding;
import app.opinion.bid.PredictionConfirmDialog;
import kotlin.jvm.internal.Intrinsics;

// Shared click listener; "which" selects the handler that runs.
public final class OptionClickListener implements View.OnClickListener {
    public final int which;
    public final Object target;
    /**
     * For code 0 this is the plan row's index; for other codes it is the step size that turns seek
     * bar progress into an amount.
     */
    public final int position;

    public OptionClickListener(Object target, int position, int which) {
        this.which = which;
        this.target = target;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int which = this.which;
        int position = this.position;
        Object target = this.target;
        switch (which) {
            case 0:
                EmiOptionAdapter emiOptionAdapter = (EmiOptionAdapter) target;
                // The previous index is kept so both rows can be passed to h; on the first
                // selection it is -1.
                int previousPosition = emiOptionAdapter.selectedPosition;
                emiOptionAdapter.selectedPosition = position;
                CheckoutActivityHolder checkoutActivityHolder = (CheckoutActivityHolder) emiOptionAdapter.paymentCallback;
                EmiPaymentOption emiPaymentOption = checkoutActivityHolder.emiPaymentOption;
                boolean cardDetailAdded = emiPaymentOption.isEmiCardDetailViewAdded();
                RecyclerView.Adapter adapter = checkoutActivityHolder.adapter;
                List list = checkoutActivityHolder.items;
                // The first selection appends the card detail info to the holder's items list and
                // passes its new last index to adapter.h.
                if (!cardDetailAdded) {
                    list.add(emiPaymentOption.getEmiDetailInfoForCard());
                    adapter.h(list.size() - 1);
                } else {
                    // The card row is last; its pay button gets the new total as payload.
                    adapter.a_5.d(list.size() - 1, 1, Double.valueOf(emiOptionAdapter.emiOption.getSchemes().get(position).getTotalAmount()));
                }
                emiOptionAdapter.h(previousPosition);
                emiOptionAdapter.h(emiOptionAdapter.selectedPosition);
                return;
            default:
                PredictionConfirmDialog predictionConfirmDialog = (PredictionConfirmDialog) target;
                int defaultInt = PredictionConfirmDialog.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(predictionConfirmDialog, "this$0");
                PredictionConfirmBinding binding = predictionConfirmDialog.binding;
                Intrinsics.checkNotNull(binding);
                int progress = binding.seekBar.getProgress();
                // At progress 0 the click does nothing, so progress never goes below zero here.
                if (progress > 0) {
                    int newProgress = progress - 1;
                    PredictionConfirmBinding currentBinding = predictionConfirmDialog.binding;
                    Intrinsics.checkNotNull(currentBinding);
                    currentBinding.seekBar.setProgress(newProgress);
                    // The amount is (progress + 1) times the step. For example, with step 10 and
                    // progress going from 3 to 2, the amount becomes 30.
                    predictionConfirmDialog.getViewModel().amount.update((float) (newProgress * position + position));
                    return;
                }
                return;
        }
    }
}
