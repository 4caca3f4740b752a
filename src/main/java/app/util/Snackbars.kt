package app.util

import android.view.View
import com.tornera.fantasy.helper.top_snack_bar.TopSnackbar

/** Shows the message in a top snackbar over the given view's screen. */
fun showSnackbar(view: View, message: String) {
    TopSnackbar.make(view, message).show()
}
