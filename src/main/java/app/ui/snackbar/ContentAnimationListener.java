/*
 * Listens to a snackbar view animation. When the animation starts, the message text fades from
 * fully opaque to transparent over 180 ms, and so does the action button if it is visible. When it
 * ends, the snackbar is told the view is hidden, with the dismiss event stored at construction.
 */
package app.ui.snackbar;

import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.tornera.fantasy.helper.top_snack_bar.TopSnackbar;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

public final class ContentAnimationListener extends ViewPropertyAnimatorListenerAdapter {
    public final TopSnackbar snackbar;
    public final int event;

    /**
     * The int argument is the dismiss event, handed on when the view has gone.
     */
    public ContentAnimationListener(TopSnackbar snackbar, int i) {
        super();
        this.snackbar = snackbar;
        this.event = i;
    }

    @Override
    public final void onAnimationStart(View view) {
        TopSnackbar.SnackbarLayout layout = this.snackbar.snackbarLayout;
        Handler handler = TopSnackbar.handler;
        View message = layout.messageView;
        // Alpha is forced to 1 first so the fade always starts from fully opaque, whatever value
        // an earlier animation left.
        message.setAlpha(1.0F);
        TextView messageText = layout.messageView;
        ViewPropertyAnimatorCompat animator = ViewCompat.animate(messageText);
        animator.alpha(0.0F);
        animator.setDuration(180);
        animator.setStartDelay(0);
        animator.start();
        View action = layout.actionView;
        // 0 is View.VISIBLE; an invisible or gone action button is left untouched.
        if (action.getVisibility() == 0) {
            View actionView = layout.actionView;
            actionView.setAlpha(1.0F);
            Button actionButton = layout.actionView;
            animator = ViewCompat.animate(actionButton);
            animator.alpha(0.0F);
            animator.setDuration(180);
            animator.setStartDelay(0);
            animator.start();
        }

    }

    @Override
    public final void onAnimationEnd(View view) {
        this.snackbar.onViewHidden(this.event);
    }
}
