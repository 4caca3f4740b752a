/*
 * Handles taps on a promo code row. Only the apply button acts: it shows the coupon fragment's
 * progress layout, stores the code as the applied one and asks the fragment's deposit presenter to
 * check it.
 */
package app.wallet;

import android.view.View;

import com.fantasy.sg11.R;
import com.tornera.fantasy.api.model.profile.Promocode;

import app.presenter.DepositPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PromoApplyClickHandler extends Lambda implements Function3 {
    public final ApplyCouponFragment fragment;

    public PromoApplyClickHandler(ApplyCouponFragment fragment) {
        super(3);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        View view = (View) obj;
        Promocode promocode = (Promocode) obj2;
        ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(promocode, "data");
        if (view.getId() == R.id.btn_promocode_apply) {
            ApplyCouponFragment applyCouponFragment = this.fragment;
            View findCachedView = applyCouponFragment.findCachedView(R.id.progress_layout);
            if (findCachedView != null) {
                // 0 is View.VISIBLE; a missing progress layout is skipped.
                findCachedView.setVisibility(0);
            }
            // The raw code is stored even when it is null, before the check is sent, while the
            // presenter receives "" in place of null.
            applyCouponFragment.appliedPromoCode = promocode.getCode();
            DepositPresenter depositPresenter = (DepositPresenter) applyCouponFragment.presenter.getValue();
            String code = promocode.getCode();
            if (code == null) {
                code = "";
            }
            // The presenter comes from the fragment's lazy holder and is built on first use;
            // sourceTag is passed as its string form.
            depositPresenter.checkPromocode(null, code, applyCouponFragment.sourceTag.toString(), null, ApplyCouponFragment.class);
        }
        return Unit.INSTANCE;
    }
}
