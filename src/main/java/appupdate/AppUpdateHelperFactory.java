/*
 * Supplies the factory for the dialog's Kotlin Lazy: each invoke builds a fresh AppUpdateHelper,
 * and the single shared INSTANCE is what gets passed to LazyKt.lazy.
 */
package appupdate;

import com.tornera.fantasy.helper.AppUpdateHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AppUpdateHelperFactory extends Lambda implements Function0 {
    public static final AppUpdateHelperFactory INSTANCE;

    public AppUpdateHelperFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new AppUpdateHelper();
    }

    static {
        AppUpdateHelperFactory instance = new AppUpdateHelperFactory();
        INSTANCE = instance;
    }
}
