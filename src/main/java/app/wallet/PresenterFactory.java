package app.wallet;

import app.presenter.DepositPresenter;
import app.functions.a_2;
import ni.k_2;

public final class PresenterFactory extends k_2 implements a_2 {
    public final ApplyCouponFragment fragment;

    public PresenterFactory(ApplyCouponFragment promoCodeFragment) {
        super(0);
        this.fragment = promoCodeFragment;
    }

    /**
     * Returns a new DepositPresenter bound to the fragment on every call.
     */
    @Override
    public final Object c() {
        return new DepositPresenter(this.fragment);
    }
}
