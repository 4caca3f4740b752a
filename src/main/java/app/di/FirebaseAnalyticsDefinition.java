package app.di;

import android.content.Context;
import com.google.firebase.analytics.FirebaseAnalytics;
import app.functions.Function2;
import ni.Intrinsics;
import ni.Lambda;
import ni.r_2;
import nk.a_2;
import qk.b_2;

public final class FirebaseAnalyticsDefinition extends Lambda implements Function2<b_2, a_2, FirebaseAnalytics> {
    public static final FirebaseAnalyticsDefinition instance = new FirebaseAnalyticsDefinition();

    public FirebaseAnalyticsDefinition() {
        super(2);
    }

    /**
     * getInstance returns the app-wide analytics object for the Context resolved from the scope.
     */
    @Override
    public final FirebaseAnalytics invoke(b_2 $this$single, a_2 it) {
        Intrinsics.f($this$single, "$this$single");
        Intrinsics.f(it, "it");
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance((Context) $this$single.a(null, r_2.a(Context.class), null));
        return instance;
    }
}
