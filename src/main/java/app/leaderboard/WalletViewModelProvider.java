package app.leaderboard;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.presenter.ProfilePresenter;

/**
 * Supplies a ProfilePresenter bound to the join payment sheet. Every invoke returns a new
 * presenter, so the caller must keep one if a single instance is needed.
 */
public final class WalletViewModelProvider extends Lambda implements Function0 {
    public final JoinPaymentSheet sheet;

    public WalletViewModelProvider(JoinPaymentSheet joinPaymentSheet) {
        super(0);
        this.sheet = joinPaymentSheet;
    }

    @Override
    public final Object invoke() {
        return new ProfilePresenter(this.sheet);
    }
}
