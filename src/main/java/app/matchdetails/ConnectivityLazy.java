package app.matchdetails;

import android.content.ComponentCallbacks;

import network.NetworkChecker;

/**
 * Supplies the NetworkChecker found through the component passed in, which here is the fragment.
 */
public final class ConnectivityLazy extends ni.k_2 implements mi.a_2 {
    @Override
    public final Object c() {
        return ni.t_2.D(this.callbacks).a(null, ni.r_2.a(NetworkChecker.class), null);
    }

    public ConnectivityLazy(ComponentCallbacks callbacks) {
        super(0);
        this.callbacks = callbacks;
    }

    public final ComponentCallbacks callbacks;
}
