package receiver;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.os.ResultReceiver;

/**
 * The receiver PermissionRequest hands to PermissionActivity: the activity sends the result
 * bundle back through it, and it arrives in onResult on the handler's thread.
 */
public abstract class BundleResultReceiver extends ResultReceiver {
    public BundleResultReceiver(Handler handler) {
        super(handler);
    }

    public abstract void onResult(int resultCode, Bundle bundle);

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        onResult(resultCode, resultData);
    }
}
