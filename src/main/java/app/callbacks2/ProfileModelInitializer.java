package app.callbacks2;

import android.content.ComponentCallbacks;

import network.AppPreferences;
import app.util.AnalyticsHelper;

/**
 * Lazy initializer for WalletBalanceDialog's profile model. It resolves AppPreferences through
 * AnalyticsHelper.resolver for the given callbacks.
 */
public final class ProfileModelInitializer extends ni.k_2 implements mi.a_2 {
    public final ComponentCallbacks callbacks;

    public ProfileModelInitializer (ComponentCallbacks c) {
        super (0);
        this.callbacks = c;
    }

    @Override
    public final Object c() {
        return AnalyticsHelper.resolver(this.callbacks).a(null, ni.r_2.a(AppPreferences.class), null);
    }
}
