/*
 * Koin definition that builds an ApiClient2 from the static AppModule.retrofitHolder
 * configuration, the scope's AppPreferences and the Android Context. A failed Context lookup
 * becomes a MissingAndroidContextException that points to androidContext(), and any throwable is
 * rethrown unchecked so invoke needs no throws clause.
 */
package app.di;

import android.content.Context;
import org.koin.android.error.MissingAndroidContextException;
import app.api.ApiClient2;
import app.api.ClientConfig;
import kotlin.jvm.functions.Function2;
import network.AppPreferences;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class ApiClientDefinition extends Lambda<ApiClient2> implements Function2<Scope, DefinitionParameters, ApiClient2> {
    public static final ApiClientDefinition instance = new ApiClientDefinition();

    public ApiClientDefinition() {
        super(2);
    }

    @Override
    public final ApiClient2 invoke(Scope $this$single, DefinitionParameters it) {
        try {
            Intrinsics.checkNotNullParameter($this$single, "$this$single");
            Intrinsics.checkNotNullParameter(it, "it");
            // Read from a static field on every invoke rather than from the scope, so whatever it
            // holds at resolution time is used.
            ClientConfig clientConfig = AppModule.retrofitHolder;
            AppPreferences appPreferences = (AppPreferences) $this$single.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null);
            Context context;
            try {
                context = (Context) $this$single.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
            } catch (Exception e) {
                throw new MissingAndroidContextException("Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration.");
            }
            return new ApiClient2(clientConfig, appPreferences, context);
        } catch (Throwable throwable) {
            // Passes every throwable up unchanged, including the MissingAndroidContextException
            // raised above.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked exception escape without a throws clause; the
        // RuntimeException return type only lets the call site be written as a throw.
        throw (T) thrown;
    }
}
