/*
 * Supplies one shared no-argument Kotlin lambda that builds a new AppUpdateHelper each time it is
 * invoked, used by SplashFragment as a lazy initializer.
 */
package app.splash;

import com.tornera.fantasy.helper.AppUpdateHelper;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class AppUpdateHelperFactory extends Lambda implements Function0 {
    public static final AppUpdateHelperFactory instance = new AppUpdateHelperFactory();

    public AppUpdateHelperFactory() {
        // Arity 0 tells Lambda that this function takes no arguments.
        super(0);
    }

    @Override
    public final Object invoke() {
        return new AppUpdateHelper();
    }
}
