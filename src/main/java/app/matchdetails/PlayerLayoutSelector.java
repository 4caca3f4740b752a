/*
 * Maps an adapter view type to a row layout: type 0 gives the total row and any other value the
 * regular row. A single shared INSTANCE serves as the one-argument layout function for the generic
 * list adapter.
 */
package app.matchdetails;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.fantasy.sg11.R;

public final class PlayerLayoutSelector extends Lambda implements Function1 {

    public static final PlayerLayoutSelector INSTANCE = new PlayerLayoutSelector();

    public PlayerLayoutSelector() {
        super(1);
    }

    public static int layoutFor(int viewType) {
        return viewType == 0 ? R.layout.row_player_info_total : R.layout.row_player_info;
    }

    @Override
    public final Object invoke(Object obj) {
        return layoutFor(((Number) obj).intValue());
    }
}
