/*
 * Koin definition that builds a CountryHelper around the Android Context bound in the scope. A
 * failed Context lookup becomes a MissingAndroidContextException that names the androidContext()
 * setup step, and rethrow lets any throwable leave invoke unchecked.
 */
package app.di;

import android.content.Context;
import org.koin.android.error.MissingAndroidContextException;
import com.tornera.fantasy.helper.CountryHelper;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class CountryHelperDefinition extends Lambda<CountryHelper> implements Function2<Scope, DefinitionParameters, CountryHelper> {
    public static final CountryHelperDefinition instance = new CountryHelperDefinition();

    public CountryHelperDefinition() {
        super(2);
    }

    @Override
    public final CountryHelper invoke(Scope $this$factory, DefinitionParameters it) {
        try {
            Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
            Intrinsics.checkNotNullParameter(it, "it");
            Context context;
            try {
                // Every exception from this lookup is replaced by the one below, and the caught
                // exception is not attached as its cause.
                context = (Context) $this$factory.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
            } catch (Exception e) {
                throw new MissingAndroidContextException("Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration.");
            }
            return new CountryHelper(context);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Casting to the type parameter T lets a checked throwable pass through without a throws
        // clause; the RuntimeException return type only makes the caller's throw statement
        // compile.
        throw (T) thrown;
    }
}
