package app.ui.snackbar;

import android.view.View;

import com.tornera.fantasy.helper.top_snack_bar.TopSnackbar;

public final class LayoutRemovedHandler implements TopSnackbar.SnackbarLayout.LayoutChangeListener {
    public final TopSnackbar snackbar;

    @Override
    public void onLayoutRemoved(View view) {
        this.snackbar.animateIn();
        // The listener is cleared after the first layout, so a later layout pass cannot animate
        // in a second time through it.
        this.snackbar.snackbarLayout.setOnLayoutChangeListener(null);
    }

    public LayoutRemovedHandler(TopSnackbar topSnackbar) {
        super();
        this.snackbar = topSnackbar;
    }
}
