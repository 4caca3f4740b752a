package network;

import android.graphics.drawable.Drawable;
import android.widget.ProgressBar;

import com.bumptech.glide.load.engine.r_2;
import com.bumptech.glide.request.c_2;

/**
 * Does the same as ProgressBarHider: the bar is hidden on both callbacks, and a null bar is
 * ignored.
 */
public final class ProgressBarDismisser implements c_2<Drawable> {

    public final ProgressBar progressBar;

    public ProgressBarDismisser(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public final void a(Object o) {
        Drawable drawable = (Drawable)o;
        if (progressBar != null) {
            // 8 is View.GONE, so the bar no longer takes up layout space.
            progressBar.setVisibility(8);
        }
    }

    @Override
    public final boolean b(r_2 e) {
        if (this.progressBar != null) {
            this.progressBar.setVisibility(8);
        }
        // Returns false after hiding the bar.
        return false;
    }


}
