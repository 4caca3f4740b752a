/*
 * Builds a new DepositPresenter bound to the given coupon fragment on each invoke, so the caller
 * decides when the presenter is created.
 */
package app.wallet;

import app.presenter.DepositPresenter;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PresenterFactory extends Lambda implements Function0 {
    public final ApplyCouponFragment fragment;

    public PresenterFactory(ApplyCouponFragment promoCodeFragment) {
        super(0);
        this.fragment = promoCodeFragment;
    }

    @Override
    public final Object invoke() {
        return new DepositPresenter(this.fragment);
    }
}
