/*
 * Koin definition that picks the analytics object when resolved: if
 * BooleanFlags.trueFlagQuaternary is true, it builds an AnalyticsHelper from collaborators in the
 * same scope. Otherwise it returns a new ImageLoader, and the Object return type admits both.
 */
package app.di;

import app.game.BooleanFlags;
import app.image.ImageLoader;
import app.analytics.AnalyticsHelper;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.tornera.fantasy.helper.CountryHelper;
import kotlin.jvm.functions.Function2;
import network.AppPreferences;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class AnalyticsDefinition extends Lambda<Object> implements Function2<Scope, DefinitionParameters, Object> {
    /**
     * Shared instance; the class keeps no state, so one object serves every call.
     */
    public static final AnalyticsDefinition instance = new AnalyticsDefinition();

    public AnalyticsDefinition() {
        // Arity 2 matches the scope and parameters that invoke takes.
        super(2);
    }

    @Override
    public final Object invoke(Scope $this$single, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        Boolean bool = BooleanFlags.trueFlagQuaternary;
        // Fails fast on a null flag before it is unboxed.
        Intrinsics.checkNotNullExpressionValue(bool, "HAS_FEATURE_FIREBASE_ANALYTICS");
        if (bool.booleanValue()) {
            // Each dependency is looked up by type with no qualifier or parameters, so default
            // bindings for all three types must exist.
            return new AnalyticsHelper((FirebaseAnalytics) $this$single.get(Reflection.getOrCreateKotlinClass(FirebaseAnalytics.class), null, null), (AppPreferences) $this$single.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null), (CountryHelper) $this$single.get(Reflection.getOrCreateKotlinClass(CountryHelper.class), null, null));
        }
        return new ImageLoader();
    }
}
