/*
 * Handles taps inside a promocode row of PromocodeFragment and receives the clicked view, the
 * row's Promocode and its position. Only the apply button acts: it shows the progress layout,
 * stores the code on the fragment and asks the DepositPresenter to check it with the fragment's
 * source, category and count. It returns Unit, as a Function3 result.
 */
package app.wallet;

import android.view.View;

import app.presenter.DepositPresenter;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.fantasy.sg11.R;
import com.tornera.fantasy.api.model.profile.Promocode;

public final class PromocodeApplyHandler extends Lambda implements Function3 {
    public final PromocodeFragment fragment;

    @Override
    public final Object invoke(Object clicked, Object item, Object position) {
        View view = (View) clicked;
        Promocode promocode = (Promocode) item;
        ((Number) position).intValue();
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(promocode, "data");
        // Taps on any other view in the row do nothing.
        if (view.getId() == R.id.btn_promocode_apply) {
            PromocodeFragment promocodeFragment = this.fragment;
            View findCachedView = promocodeFragment.findCachedView(R.id.progress_layout);
            if (findCachedView != null) {
                findCachedView.setVisibility(0);
            }
            // The code is stored on the fragment before the check request is sent.
            promocodeFragment.promoCode = promocode.getCode();
            DepositPresenter depositPresenter = (DepositPresenter) promocodeFragment.viewModel.getValue();
            String str = promocodeFragment.source;
            String code = promocode.getCode();
            // A null code is sent as an empty string, while promoCode on the fragment stays null.
            depositPresenter.checkPromocode(str, code == null ? "" : code, promocodeFragment.category, promocodeFragment.count, PromocodeFragment.class);
        }
        return Unit.INSTANCE;
    }

    public PromocodeApplyHandler(PromocodeFragment promocodeFragment) {
        super(3);
        this.fragment = promocodeFragment;
    }
}
