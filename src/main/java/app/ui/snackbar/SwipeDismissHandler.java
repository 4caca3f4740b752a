/*
 * Connects swipe-to-dismiss on a snackbar to the shared manager. While the view is being dragged
 * or settling, its pending timeout is cancelled. When the view comes to rest, the timeout is
 * scheduled again. A completed swipe tells the snackbar's callback to dismiss with event 0.
 */
package app.ui.snackbar;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.tornera.fantasy.helper.top_snack_bar.TopSnackbar;

public final class SwipeDismissHandler implements SwipeDismissBehavior.OnDismissListener {
    public final TopSnackbar snackbar;

    public SwipeDismissHandler(TopSnackbar topSnackbar) {
        super();
        this.snackbar = topSnackbar;
    }

    @Override
    public final void onDragStateChanged(int state) {
        TopSnackbar snackbar = this.snackbar;
        // SwipeDismissBehavior states are 0 idle, 1 dragging and 2 settling; any other value does
        // nothing.
        if (state != 0) {
            switch (state) {
                case 1:
                case 2:
                    if (SnackbarManager.instance == null) {
                        SnackbarManager.instance = new SnackbarManager();
                    }
                    SnackbarManager snackbarManager = SnackbarManager.instance;
                    TopSnackbar.SnackbarCallback callback = snackbar.callback;
                    synchronized (snackbarManager.lock) {
                        // Pause the pending timeout while the snackbar is being dragged.
                        if (snackbarManager.isCurrent(callback)) {
                            snackbarManager.handler.removeCallbacksAndMessages(snackbarManager.current);
                        }
                    }
            }
        } else {
            if (SnackbarManager.instance == null) {
                SnackbarManager.instance = new SnackbarManager();
            }
            SnackbarManager manager = SnackbarManager.instance;
            // Back at idle, dismiss reschedules the full timeout rather than resuming the
            // remaining time, since the removed message kept no count.
            manager.dismiss(snackbar.callback);
        }
    }

    @Override
    public final void onDismiss(View view) {
        TopSnackbar snackbar = this.snackbar;
        snackbar.getClass();
        if (SnackbarManager.instance == null) {
            SnackbarManager.instance = new SnackbarManager();
        }
        SnackbarManager snackbarManager = SnackbarManager.instance;
        TopSnackbar.SnackbarCallback callback = snackbar.callback;
        synchronized (snackbarManager.lock) {
            if (snackbarManager.isCurrent(callback)) {
                SnackbarManager.SnackbarRecord currentRecord = snackbarManager.current;
                // The record stays current here; handleTimeout only notifies the callback.
                SnackbarManager.handleTimeout(currentRecord, 0);
            }

            // Also covers the case where this snackbar's callback is the queued record rather than
            // the shown one.
            if (snackbarManager.isNext(callback)) {
                SnackbarManager.SnackbarRecord nextRecord = snackbarManager.next;
                SnackbarManager.handleTimeout(nextRecord, 0);
            }
        }

    }
}
