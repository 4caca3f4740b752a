/*
 * Koin definition that selects the screen tracker: with BooleanFlags.trueFlagQuattuordenary true,
 * it wraps the scope's FirebaseAnalytics in a FirebaseScreenTracker, otherwise it returns a
 * NoOpScreenTracker. Object as the return type covers both.
 */
package app.di;

import app.analytics.FirebaseScreenTracker;
import app.analytics.NoOpScreenTracker;
import app.game.BooleanFlags;
import com.google.firebase.analytics.FirebaseAnalytics;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class ScreenTrackerDefinition extends Lambda<Object> implements Function2<Scope, DefinitionParameters, Object> {
    public static final ScreenTrackerDefinition instance = new ScreenTrackerDefinition();

    public ScreenTrackerDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Scope $this$single, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        Boolean bool = BooleanFlags.trueFlagQuattuordenary;
        // Throws on a null flag rather than failing during unboxing.
        Intrinsics.checkNotNullExpressionValue(bool, "HAS_FEATURE_SCREEN_ANALYTICS");
        if (bool.booleanValue()) {
            // FirebaseAnalytics is resolved only in this branch, so the no-op path needs no
            // Firebase binding.
            return new FirebaseScreenTracker((FirebaseAnalytics) $this$single.get(Reflection.getOrCreateKotlinClass(FirebaseAnalytics.class), null, null));
        }
        return new NoOpScreenTracker();
    }
}
