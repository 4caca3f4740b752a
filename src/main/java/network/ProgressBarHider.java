package network;

import android.graphics.drawable.Drawable;
import android.widget.ProgressBar;

import com.bumptech.glide.load.engine.r_2;
import com.bumptech.glide.request.c_2;

/**
 * Hides the progress bar when either callback runs, whether loading succeeded or failed.
 */
public final class ProgressBarHider implements c_2<Drawable> {

    public final ProgressBar progressBar;

    public ProgressBarHider(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public final void a(Object o) {
        Drawable drawable = (Drawable)o;
        if (progressBar != null) {
            // 8 is View.GONE, so the bar also stops taking layout space.
            progressBar.setVisibility(8);
        }
    }

    @Override
    public final boolean b(r_2 e) {
        if (this.progressBar != null) {
            this.progressBar.setVisibility(8);
        }
        // Returns false, unlike InitialsFallbackListener, which returns true.
        return false;
    }


}
