/*
 * Answers whether the active network can carry traffic over Wi-Fi, cellular or Ethernet, asking
 * the system ConnectivityManager on every call, so nothing is cached.
 */
package network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

/**
 * Tells whether the device has a network connection it can use; a Koin single built from the
 * application context.
 */
public final class NetworkChecker {
    public final Context context;

    public NetworkChecker(Context context) {
        this.context = context;
    }

    public final boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkCapabilities capabilities = cm.getNetworkCapabilities(cm.getActiveNetwork());
        // A network whose capabilities are null, or that has none of these three transports,
        // answers false.
        return capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET));
    }

    /**
     * The same check under a second name.
     */
    public final boolean isConnected() {
        return isNetworkAvailable();
    }
}
