/*
 * When a snackbar's layout leaves the window, asks the shared manager under its lock whether that
 * snackbar is shown or queued, and only then posts a dismissal onto the snackbar handler.
 */
package app.ui.snackbar;

import android.os.Handler;
import android.view.View;

import com.tornera.fantasy.helper.top_snack_bar.TopSnackbar;

public final class SnackbarDetachHandler implements TopSnackbar.SnackbarLayout.AttachStateListener {
    public final TopSnackbar snackbar;

    @Override
    public void onViewDetachedFromWindow(View v) {
        TopSnackbar snackbar = this.snackbar;
        snackbar.getClass();
        if (SnackbarManager.instance == null) {
            SnackbarManager.instance = new SnackbarManager();
        }

        SnackbarManager snackbarManager = SnackbarManager.instance;
        TopSnackbar.SnackbarCallback callback = snackbar.callback;
        boolean shownOrQueued;
        synchronized (snackbarManager.lock) {
            shownOrQueued = !snackbarManager.isCurrent(callback) && !snackbarManager.isNext(callback) ? false : true;
        }

        if (shownOrQueued) {
            Handler handler = TopSnackbar.handler;
            TopSnackbar target = this.snackbar;
            // Posting runs dispatchDismiss on a later pass of that handler's queue, outside both
            // the detach callback and the manager lock.
            handler.post(() -> target.dispatchDismiss());
        }
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        // No-op
    }

    public SnackbarDetachHandler(TopSnackbar topSnackbar) {
        super();
        this.snackbar = topSnackbar;
    }
}
