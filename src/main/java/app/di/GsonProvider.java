package app.di;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import com.google.gson.GsonBuilder;

/**
 * ارائه‌دهنده Gson سفارشی.
 */
public final class GsonProvider extends Lambda implements Function2 {

    public static final GsonProvider INSTANCE = new GsonProvider();

    public GsonProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        Scope dslScope = (Scope) scope;
        DefinitionParameters params = (DefinitionParameters) parameters;
        Intrinsics.checkNotNullParameter(dslScope, "$this$single");
        Intrinsics.checkNotNullParameter(params, "it");
        GsonBuilder gson = new GsonBuilder();
        // 'X' reads the server's trailing 'Z' as UTC, so times are shifted into the device's zone.
        gson.setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSX");
        return gson.create();
    }
}
