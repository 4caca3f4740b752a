package app.di;

import app.analytics.FirebaseScreenTracker;
import app.analytics.NoOpScreenTracker;
import app.game.BooleanFlags;
import com.google.firebase.analytics.FirebaseAnalytics;
import app.functions.Function2;
import ni.Intrinsics;
import ni.Lambda;
import ni.r_2;
import nk.a_2;
import qk.b_2;

/**
 * Returns FirebaseScreenTracker when the flag is true, otherwise a NoOpScreenTracker.
 */
public final class ScreenTrackerDefinition extends Lambda implements Function2<b_2, a_2, Object> {
    public static final ScreenTrackerDefinition instance = new ScreenTrackerDefinition();

    public ScreenTrackerDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(b_2 $this$single, a_2 it) {
        Intrinsics.f($this$single, "$this$single");
        Intrinsics.f(it, "it");
        Boolean bool = BooleanFlags.trueFlagQuattuordenary;
        Intrinsics.e(bool, "HAS_FEATURE_SCREEN_ANALYTICS");
        if (bool.booleanValue()) {
            return new FirebaseScreenTracker((FirebaseAnalytics) $this$single.a(null, r_2.a(FirebaseAnalytics.class), null));
        }
        return new NoOpScreenTracker();
    }
}
