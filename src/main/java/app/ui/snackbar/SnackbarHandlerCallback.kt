/*
 * Handles the snackbar manager's timeout message by ending the timed-out record's display with a
 * timeout dismiss event.
 */
package app.ui.snackbar

import android.os.Handler
import android.os.Message
import com.google.android.material.snackbar.BaseTransientBottomBar
import app.ui.snackbar.SnackbarManager

class SnackbarHandlerCallback(private val manager: SnackbarManager) : Handler.Callback {
    override fun handleMessage(message: Message): Boolean {
        when (message.what) {
            MSG_TIMEOUT -> {
                val record = message.obj as SnackbarManager.SnackbarRecord
                synchronized(manager.lock) {
                    // Under the manager's lock, a record that is neither current nor next is
                    // stale, so its timeout is ignored, though the message is still reported as
                    // handled.
                    if (manager.current === record || manager.next === record) {
                        SnackbarManager.handleTimeout(record, BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_TIMEOUT)
                    }
                }
                return true
            }
        }
        return false
    }

    companion object {
        private const val MSG_TIMEOUT = 0
    }
}
