package app.leaderboard;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.presenter.KycPresenter;

/**
 * Supplies a KycPresenter bound to the join payment sheet. Each invoke creates a new presenter, so
 * any caching has to be done by whoever holds this function.
 */
public final class PromoViewModelProvider extends Lambda implements Function0 {
    public final JoinPaymentSheet sheet;

    public PromoViewModelProvider(JoinPaymentSheet joinPaymentSheet) {
        super(0);
        this.sheet = joinPaymentSheet;
    }

    @Override
    public final Object invoke() {
        return new KycPresenter(this.sheet);
    }
}
