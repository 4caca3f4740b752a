/*
 * Koin definition that obtains the FirebaseAnalytics object for the Android Context bound in the
 * scope.
 */
package app.di;

import android.content.Context;
import com.google.firebase.analytics.FirebaseAnalytics;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class FirebaseAnalyticsDefinition extends Lambda<FirebaseAnalytics> implements Function2<Scope, DefinitionParameters, FirebaseAnalytics> {
    public static final FirebaseAnalyticsDefinition instance = new FirebaseAnalyticsDefinition();

    public FirebaseAnalyticsDefinition() {
        super(2);
    }

    @Override
    public final FirebaseAnalytics invoke(Scope $this$single, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // FirebaseAnalytics.getInstance returns the library's per-process singleton, so repeated
        // resolutions share one analytics object. A missing Context binding fails in the scope
        // lookup, without the MissingAndroidContextException wrapping used elsewhere.
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance((Context) $this$single.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
        return instance;
    }
}
