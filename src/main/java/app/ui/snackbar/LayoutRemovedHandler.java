package app.ui.snackbar;

import android.view.View;

import com.tornera.fantasy.helper.top_snack_bar.TopSnackbar;

public final class LayoutRemovedHandler implements TopSnackbar.SnackbarLayout.LayoutChangeListener {
    public final TopSnackbar snackbar;

    @Override
    public void onLayoutRemoved(View view) {
        this.snackbar.dispatchDismiss();
        // The listener is cleared after dispatching, so a later removal cannot dismiss a second
        // time through it.
        this.snackbar.snackbarLayout.setOnLayoutChangeListener$v62_4_2_2__webApkRelease(null);
    }

    public LayoutRemovedHandler(TopSnackbar topSnackbar) {
        super();
        this.snackbar = topSnackbar;
    }
}
