package app.leaderboard;

import app.presenter.KycPresenter;

/**
 * Each call creates a new KycPresenter bound to the payment sheet.
 */
public final class PromoViewModelProvider extends ni.k_2 implements mi.a_2 {
    public final JoinPaymentSheet sheet;

    public PromoViewModelProvider(JoinPaymentSheet joinPaymentSheet) {
        super(0);
        this.sheet = joinPaymentSheet;
    }

    @Override
    public final Object c() {
        return new KycPresenter(this.sheet);
    }
}
