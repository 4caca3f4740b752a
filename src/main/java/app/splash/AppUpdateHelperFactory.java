package app.splash;

import com.tornera.fantasy.helper.AppUpdateHelper;

import app.functions.NullaryFunction;

import kotlin.jvm.internal.Lambda;

/**
 * Every invoke2 call creates a new AppUpdateHelper; the factory itself keeps no state.
 */
public final class AppUpdateHelperFactory extends Lambda implements NullaryFunction {
    public static final AppUpdateHelperFactory instance = new AppUpdateHelperFactory();

    public AppUpdateHelperFactory() {
        super(0);
    }

    @Override
    public final Object invoke2() {
        return new AppUpdateHelper();
    }
}
