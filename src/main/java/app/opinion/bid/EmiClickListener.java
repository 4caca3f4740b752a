/*
 * Serves three click handlers, chosen by mode, and index means something different in each. Mode 0
 * raises the dialog's quantity by 5 up to index. Mode 1 steps the amount seek bar up by one and
 * derives an amount from it. Any other mode toggles the EMI payment option at position index and
 * collapses the rest. Target is cast to PredictionConfirmDialog for modes 0 and 1 and to a5.l_2
 * otherwise, so a target that does not match its mode throws ClassCastException.
 */
package app.opinion.bid;

import android.view.View;

import com.cashfree.pg.core.api.utils.AnalyticsUtil;
import com.cashfree.pg.core.hidden.analytics.UserEvents;
import com.cashfree.pg.core.hidden.network.response.models.config.emi.EmiPaymentOption;

import app.binding.profile.PredictionDialogBinding;
import kotlin.jvm.internal.Intrinsics;
import app.util.text.i_2;

public final class EmiClickListener implements View.OnClickListener {
        public final int index ; public final Object target; public final int mode;

        public EmiClickListener(final Object target, final int index, final int mode) {
            this.index = index;
            this.target = target;
            this.mode = mode;
        }

        @Override
        public void onClick(View view) {
           switch (mode){
               case 0:
                   PredictionConfirmDialog owner = (PredictionConfirmDialog) target;

                   PredictionDialogBinding k = owner.binding;
                   Intrinsics.checkNotNull(k);
                   // If i_2.P0 yields null for the typed text, the view model's quantity is used,
                   // and then 0.
                   final Integer step = i_2.P0(k.quantityInput.getText().toString());
                   int currentValue;
                   if (step != null) {
                       currentValue = step;
                   } else {
                       Number n = (Number) owner.getViewModel().quantity.d();
                       currentValue = n != null ? n.intValue() : 0;
                   }
                   // Example with index 20: 12 gives 17, 16 gives 20 and 0 gives 5, so the result
                   // never passes index.
                   int newValue = (currentValue < index - 5) ? currentValue + 5 : index;
                   if (newValue <= index) {
                       PredictionDialogBinding k2 = owner.binding;
                       Intrinsics.checkNotNull(k2);
                       k2.quantityInput.setText(String.valueOf(newValue));
                       PredictionDialogBinding k3 = owner.binding;
                       Intrinsics.checkNotNull(k3);
                       // Seek bar progress is zero-based, one below the quantity.
                       k3.quantitySeekBar.setProgress(newValue - 1);
                       owner.getViewModel().setQuantity(newValue);
                   }
                   return;
               case 1:
                   PredictionConfirmDialog owner_2 = (PredictionConfirmDialog) target;

                   PredictionDialogBinding k1 = owner_2.binding;
                   Intrinsics.checkNotNull(k1);
                   int progress = k1.amountSeekBar.getProgress();
                   PredictionDialogBinding k2 = owner_2.binding;
                   Intrinsics.checkNotNull(k2);
                   // At the seek bar's maximum the click does nothing.
                   if (progress < k2.amountSeekBar.getMax()) {
                       progress += 1;
                       PredictionDialogBinding k3 = owner_2.binding;
                       Intrinsics.checkNotNull(k3);
                       k3.amountSeekBar.setProgress(progress);
                       // Example with index 10: progress 3 becomes 4, and 10 * 4 + 10 = 50 is
                       // passed to amount.k.
                       owner_2.getViewModel().amount.k((float) (index * progress + index));
                   }
                   return;
               default:
                   int mUpdatedPosition = index ;
                   c5.c_2 emiView = (c5.c_2) ((a5.l_2) target).w;
                   EmiPaymentOption updatedData;
                   updatedData = (EmiPaymentOption) emiView.P.get(mUpdatedPosition);
                   AnalyticsUtil.addEvent(UserEvents.cfevent_payment_method_select, new c5.b_2(updatedData));
                   // An option that was already expanded is collapsed by this toggle, which leaves
                   // none expanded.
                   updatedData.setEmiPlanViewExpanded(!updatedData.isEmiPlanViewExpanded());
                   emiView.O.h(mUpdatedPosition);
                   // collapse every other expanded option
                   int i = 0;
                   while (i < emiView.P.size()) {
                       EmiPaymentOption data = (EmiPaymentOption) emiView.P.get(i);
                       // Only other options that are expanded change, and O.h is called with each
                       // changed position, so at most one option ends up expanded.
                       if (!data.isEmiPlanViewExpanded() || i == mUpdatedPosition) {
                           i++;
                           continue;
                       }
                       data.setEmiPlanViewExpanded(!data.isEmiPlanViewExpanded());
                       emiView.O.h(i);
                       i++;
                   }
                   return;
           }
        }
    }
