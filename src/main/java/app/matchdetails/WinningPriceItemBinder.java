/*
 * Item callback for WinningPrice rows: it checks that its view and item are non-null and does
 * nothing else, and it reads the index argument and discards it.
 */
package app.matchdetails;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.view.View;

import com.tornera.fantasy.api.model.private_league.response.WinningPrice;

public final class WinningPriceItemBinder extends Lambda implements Function3 {
    /**
     * One shared instance is enough because the class holds no state.
     */
    public static final WinningPriceItemBinder INSTANCE = new WinningPriceItemBinder();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        View view = (View) obj;
        WinningPrice winningPrice = (WinningPrice) obj2;
        ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(view, "v");
        Intrinsics.checkNotNullParameter(winningPrice, "item");
        // Returns Unit without touching the view, so rows show only what their layout already
        // holds.
        return Unit.INSTANCE;
    }

    public WinningPriceItemBinder() {
        super(3);
    }
}
