/*
 * Click handler for a payment option row in PaymentOptionsFragment, given the clicked view, the
 * option and its position. A click on the row root of an enabled option records it as the
 * fragment's selectedOption. An option without a deposit-type key gets a prompt to choose a type.
 * Otherwise progress is shown and the deposit presenter is asked to deposit with the fragment's
 * request.
 */
package app.wallet;

import android.view.View;

import app.presenter.DepositPresenter;

import com.fantasy.sg11.R;
import com.tornera.fantasy.api.model.profile.PaymentOptions;
import com.tornera.fantasy.api.model.profile.PaymentOptionsEnum;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DepositTypeSelector extends Lambda implements Function3 {
    public final PaymentOptionsFragment fragment;

    public DepositTypeSelector(PaymentOptionsFragment fragment) {
        super(3);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        View view = (View) p1;
        PaymentOptions paymentOptions = (PaymentOptions) p2;
        ((Number) p3).intValue();
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(paymentOptions, "depositType");
        // Clicks on disabled options, or on child views other than the row root, are ignored and
        // change no selection.
        if (paymentOptions.isEnable() && view.getId() == R.id.root) {
            PaymentOptionsFragment fragment = this.fragment;
            // The option is stored before the key check, so it becomes selected even when it has
            // no key.
            fragment.selectedOption = paymentOptions;
            PaymentOptionsEnum depositTypeEnum = paymentOptions.getDepositTypeEnum();
            String key = depositTypeEnum != null ? depositTypeEnum.getKey() : null;
            if (key == null) {
                String message = fragment.getString(R.string.please_select_deposit_type);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.please_select_deposit_type)");
                fragment.showMessage(message);
            } else {
                fragment.showProgress();
                DepositPresenter presenter = fragment.depositModel;
                if (presenter != null) {
                    // The request is built at this point, after selectedOption was updated, and is
                    // sent with the fragment class.
                    presenter.depositMoney(fragment.getReqDepositMoney(), PaymentOptionsFragment.class);
                } else {
                    // Throws when the fragment's depositModel was never set.
                    Intrinsics.throwUninitializedPropertyAccessException("depositModel");
                    throw null;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
