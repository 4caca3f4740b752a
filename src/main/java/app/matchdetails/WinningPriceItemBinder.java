package app.matchdetails;

import android.view.View;

import com.tornera.fantasy.api.model.private_league.response.WinningPrice;

/**
 * Binds nothing and only rejects a null view or item. It holds no state, so one shared instance
 * serves every row.
 */
public final class WinningPriceItemBinder extends ni.k_2 implements mi.q_2 {
    public static final WinningPriceItemBinder INSTANCE = new WinningPriceItemBinder();

    @Override
    public final Object f(Object obj, Object obj2, Object obj3) {
        View view = (View) obj;
        WinningPrice winningPrice = (WinningPrice) obj2;
        ((Number) obj3).intValue();
        ni.j_2.f(view, "v");
        ni.j_2.f(winningPrice, "item");
        return di.n_2.a;
    }

    public WinningPriceItemBinder() {
        super(3);
    }
}
