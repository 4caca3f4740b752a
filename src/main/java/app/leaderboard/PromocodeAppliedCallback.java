package app.leaderboard;
import kotlin.jvm.internal.Intrinsics;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.fantasy.sg11.R;
import com.tornera.fantasy.api.model.profile.Promocode;

import app.util.FormatUtils;
import app.wallet.PromocodeFragment;

/**
 * Updates the join payment sheet after a promo code is applied. It shows the applied code, reveals
 * the applied-promo row, rewrites the apply button as a green discount statement and fills the
 * discount line. It then stores the promo code on the sheet and refreshes the sheet's balance and
 * payable texts.
 */
public final class PromocodeAppliedCallback implements PromocodeFragment.PromocodeListener {
    public final JoinPaymentSheet sheet;

    public PromocodeAppliedCallback(JoinPaymentSheet joinPaymentSheet) {
        this.sheet = joinPaymentSheet;
    }

    @Override
    public final void onPromocodeApplied(Promocode promocode, String str) {
        JoinPaymentSheet joinPaymentSheet = this.sheet;
        TextView textView = (TextView) joinPaymentSheet.findCachedView(R.id.tv_applied_promocode);
        Object[] objArr = new Object[1];
        // A null promo code still shows the applied message, with null as its format argument.
        objArr[0] = promocode != null ? promocode.getCode() : null;
        textView.setText(joinPaymentSheet.getString(R.string.promocode_applied, objArr));
        LinearLayout linearLayout = (LinearLayout) joinPaymentSheet.findCachedView(R.id.ll_promocode_applied);
        Intrinsics.checkNotNullExpressionValue(linearLayout, "ll_promocode_applied");
        linearLayout.setVisibility(0);
        TextView textView2 = (TextView) joinPaymentSheet.findCachedView(R.id.btn_apply_promocode);
        Object[] objArr2 = new Object[1];
        Double discount;
        Object discountText;
        // When the promo code or its discount is null, the integer 0 is shown instead of a
        // formatted value. The same rule applies to the discount line below.
        if (promocode != null && (discount = promocode.getDiscount()) != null) {
            discountText = FormatUtils.format(discount, 0, 3);
        } else {
            discountText = 0;
        }
        objArr2[0] = discountText;
        textView2.setText(joinPaymentSheet.getString(R.string.promocode_applied_statement, objArr2));
        ((TextView) joinPaymentSheet.findCachedView(R.id.btn_apply_promocode)).setTextColor(joinPaymentSheet.getResources().getColor(R.color.mega_text_green));
        TextView textView3 = (TextView) joinPaymentSheet.findCachedView(R.id.tv_discount);
        Object[] objArr3 = new Object[1];
        Double discountAmount;
        Object discountAmountText;
        if (promocode != null && (discountAmount = promocode.getDiscount()) != null) {
            // The same discount is formatted again here, with arguments (2, 2) instead of the (0,
            // 3) used for the statement.
            discountAmountText = FormatUtils.format(discountAmount, 2, 2);
        } else {
            discountAmountText = 0;
        }
        objArr3[0] = discountAmountText;
        textView3.setText(joinPaymentSheet.getString(R.string.rs_amount_discount, objArr3));
        // The promo code is assigned before the two refresh calls, so any read of promoCode inside
        // them sees the new code.
        joinPaymentSheet.promoCode = promocode;
        joinPaymentSheet.updateBalanceViews();
        joinPaymentSheet.updatePayableText();
    }
}
