/*
 * Network callback that shows the activity's no-internet dialog when a network is lost and
 * dismisses it when one becomes available. ConnectivityManager calls these methods on another
 * thread, so both move to the UI thread with runOnUiThread. A null dialog is skipped.
 */
package app.base2;

import android.net.ConnectivityManager;
import android.net.Network;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    public static final int NONE = 0;

    public final BaseActivity activity;

    public NetworkStateCallback(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public final void onAvailable(Network network) {
        BaseActivity baseActivity = this.activity;
        baseActivity.getClass();
        baseActivity.runOnUiThread(() -> { if (baseActivity.getNoInternetDialog() != null) baseActivity.getNoInternetDialog().dismiss(); });
    }

    @Override
    public final void onLost(Network network) {
        BaseActivity baseActivity = this.activity;
        baseActivity.getClass();
        baseActivity.runOnUiThread(() -> { if (baseActivity.getNoInternetDialog() != null) baseActivity.getNoInternetDialog().show(); });
    }
}
