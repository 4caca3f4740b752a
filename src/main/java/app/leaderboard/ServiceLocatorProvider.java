package app.leaderboard;

import android.content.ComponentCallbacks;

import network.AppPreferences;

/**
 * Looks up the AppPreferences instance through the given component callbacks each time it is
 * called, with null passed for both other arguments.
 */
public final class ServiceLocatorProvider extends ni.k_2 implements mi.a_2 {
    public final ComponentCallbacks componentCallbacks;

    public ServiceLocatorProvider(ComponentCallbacks componentCallbacks) {
        super(0);
        this.componentCallbacks = componentCallbacks;
    }

    @Override
    public final Object c() {
        return ni.t_2.D(this.componentCallbacks).a(null, ni.r_2.a(AppPreferences.class), null);
    }
}
