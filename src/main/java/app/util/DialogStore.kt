package app.util

import android.app.Dialog

/** Holds the one app-wide dialog (the maintenance dialog) so that a new one replaces the old. */
object DialogStore {
    @JvmStatic
    var dialog: Dialog? = null
}
