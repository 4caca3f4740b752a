/*
 * A shared, stateless three-argument callback that takes a view, a PrizeBreakup and a position,
 * checks that the first two are non-null and binds nothing.
 */
package app.leaderboard2;

import android.view.View;

import com.tornera.fantasy.api.model.leaderboard.response.PrizeBreakup;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EmptyPrizeBinder extends Lambda implements Function3 {
    /**
     * One shared instance is enough because the class holds no state.
     */
    public static final EmptyPrizeBinder INSTANCE = new EmptyPrizeBinder();

    public EmptyPrizeBinder() {
        super(3);
    }

    @Override
    public final Object invoke(Object viewObj, Object dataObj, Object positionObj) {
        View view = (View) viewObj;
        PrizeBreakup prizeBreakup = (PrizeBreakup) dataObj;
        ((Number) positionObj).intValue();
        // A null view or data throws here, so a null argument shows up as an exception rather than
        // as a silent no-op.
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(prizeBreakup, "data");
        return Unit.INSTANCE;
    }
}
