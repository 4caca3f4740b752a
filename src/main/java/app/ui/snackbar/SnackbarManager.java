/*
 * Coordinates snackbars so that at most one is shown, with at most one more queued. State lives in
 * the current and next records and is changed under lock. Here showNext is called only from show
 * and onDismissed, both holding it. A new show asks the live current callback to dismiss; a later
 * onDismissed for that callback promotes the queued record, and onShown starts its timeout as a
 * delayed message on a main-looper handler.
 */
package app.ui.snackbar;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tornera.fantasy.helper.top_snack_bar.TopSnackbar.SnackbarCallback;

import java.lang.ref.WeakReference;

public final class SnackbarManager {
    /**
     * Records hold only weak references, so a garbage-collected callback reads as null through
     * callbackRef.
     */
    public SnackbarRecord next;
    public SnackbarRecord current;
    public static SnackbarManager instance;
    public final Object lock = new Object();
    public final Handler handler;

    public final boolean isNext(SnackbarCallback callback) {
        return (this.next != null && this.next.callbackRef.get() == callback);
    }

    public final boolean isCurrent(SnackbarCallback callback) {
        return (this.current != null && callback != null && this.current.callbackRef.get() == callback);
    }

    // Notifies the record's callback, if it is still alive, of a dismissal with the given event.
    public final static boolean handleTimeout(SnackbarRecord record, int event) {
        // Returns false when the callback was collected, which lets show skip the dead record and
        // show the next one at once.
        DismissCallback it = record.callbackRef.get();
        if (it != null) {
            it.onDismissed(event);
            return true;
        } else {
            return false;
        }
    }

    public final void scheduleTimeout(SnackbarRecord snackbarRecord) {
        int duration = snackbarRecord.duration;
        // -2 never times out; other non-positive values fall back to a default delay.
        if (duration != -2) {
            if (duration > 0) {
                // duration is correct, do nothing
            } else {
                // -1 maps to 1000 ms; 0 or any other negative value, such as -3, maps to 2000 ms;
                // positive values are used as milliseconds.
                if (duration == -1) {
                    duration = 1000;
                } else {
                    duration = 2000;
                }
            }
            // Removing pending messages keyed on this record first means a reschedule replaces the
            // timeout instead of adding a second one.
            this.handler.removeCallbacksAndMessages(snackbarRecord);
            this.handler.sendMessageDelayed(Message.obtain(this.handler, 0, snackbarRecord), duration);
        }
    }

    public final void showNext() {
        if (this.next != null) {
            this.current = this.next;
            this.next = null;
            DismissCallback callback = this.current.callbackRef.get();
            if (callback != null) {
                callback.show();
            } else {
                // A collected callback cannot be shown, so the slot is left empty and the queue
                // stays empty too.
                this.current = null;
            }
        }
    }

    public final void dismiss(SnackbarCallback callback) {
        synchronized (this.lock) {
            if (isCurrent(callback)) {
                // Dismissing only reschedules the current timeout, so the snackbar goes when that
                // message fires; with duration -2 nothing is scheduled.
                this.scheduleTimeout(this.current);
            }
        }
    }

    /**
     * Shows the callback's snackbar now if none is shown; otherwise queues it and asks the shown
     * one to go (event 4, consecutive). Showing the shown one again only restarts its timeout.
     */
    public final void show(int duration, SnackbarCallback callback) {
        synchronized (this.lock) {
            if (isCurrent(callback)) {
                this.current.duration = duration;
                this.handler.removeCallbacksAndMessages(this.current);
                scheduleTimeout(this.current);
                return;
            }
            if (this.next != null && this.next.callbackRef.get() == callback) {
                this.next.duration = duration;
            } else {
                // A different queued record is replaced, so only the latest request waits.
                this.next = new SnackbarRecord(duration, callback);
            }
            if (this.current != null && handleTimeout(this.current, 4)) {
                return;
            }
            // Reached with no current record or a collected one, so the new record is shown at
            // once.
            this.current = null;
            showNext();
        }
    }

    /** The snackbar is fully shown: its timeout starts. */
    public final void onShown(SnackbarCallback callback) {
        synchronized (this.lock) {
            if (isCurrent(callback)) {
                scheduleTimeout(this.current);
            }
        }
    }

    /** The snackbar has gone: the queued one, if any, is shown next. */
    public final void onDismissed(SnackbarCallback callback) {
        synchronized (this.lock) {
            if (isCurrent(callback)) {
                this.current = null;
                if (this.next != null) {
                    showNext();
                }
            }
        }
    }

    public interface DismissCallback {
        void show();

        void onDismissed(int event);
    }

    public static final class SnackbarRecord {
        public int duration;
        public final WeakReference<DismissCallback> callbackRef;

        public SnackbarRecord(int duration, SnackbarCallback callback) {
            super();
            this.duration = duration;
            this.callbackRef = new WeakReference<>(callback);
        }
    }

    {
        // Timeout messages are handled on the main thread, whichever thread scheduled them.
        Handler mainHandler = new Handler(Looper.getMainLooper(), (Handler.Callback) (new SnackbarHandlerCallback(this)));
        this.handler = mainHandler;
    }
}
