package app.leaderboard;

import app.presenter.ProfilePresenter;

/**
 * Each call creates a new ProfilePresenter bound to the payment sheet.
 */
public final class WalletViewModelProvider extends ni.k_2 implements mi.a_2 {
    public final JoinPaymentSheet sheet;

    public WalletViewModelProvider(JoinPaymentSheet joinPaymentSheet) {
        super(0);
        this.sheet = joinPaymentSheet;
    }

    @Override
    public final Object c() {
        return new ProfilePresenter(this.sheet);
    }
}
