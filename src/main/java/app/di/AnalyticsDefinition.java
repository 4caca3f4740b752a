package app.di;

import app.game.BooleanFlags;
import app.image.ImageLoader;
import app.tracking.AnalyticsHelper;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.tornera.fantasy.helper.CountryHelper;
import app.functions.Function2;
import network.AppPreferences;
import ni.Intrinsics;
import ni.Lambda;
import ni.r_2;
import nk.a_2;
import qk.b_2;

/**
 * The result type is Object because the flag decides between two unrelated classes.
 */
public final class AnalyticsDefinition extends Lambda implements Function2<b_2, a_2, Object> {
    public static final AnalyticsDefinition instance = new AnalyticsDefinition();

    public AnalyticsDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(b_2 $this$single, a_2 it) {
        Intrinsics.f($this$single, "$this$single");
        Intrinsics.f(it, "it");
        Boolean bool = BooleanFlags.trueFlagQuaternary;
        Intrinsics.e(bool, "HAS_FEATURE_FIREBASE_ANALYTICS");
        // When the flag is false, ImageLoader is returned and none of the three analytics
        // dependencies are resolved.
        if (bool.booleanValue()) {
            return new AnalyticsHelper((FirebaseAnalytics) $this$single.a(null, r_2.a(FirebaseAnalytics.class), null), (AppPreferences) $this$single.a(null, r_2.a(AppPreferences.class), null), (CountryHelper) $this$single.a(null, r_2.a(CountryHelper.class), null));
        }
        return new ImageLoader();
    }
}
