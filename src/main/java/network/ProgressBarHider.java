/*
 * Glide listener that hides an optional progress bar when a load finishes, whether it succeeds or
 * fails. Returning false from both methods leaves Glide to deliver the image or the error to the
 * target as usual.
 */
package network;

import android.graphics.drawable.Drawable;
import android.widget.ProgressBar;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class ProgressBarHider implements RequestListener<Drawable> {

    public final ProgressBar progressBar;

    public ProgressBarHider(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public final boolean onResourceReady(Drawable o, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable)o;
        // A missing progress bar is skipped without error.
        if (progressBar != null) {
            progressBar.setVisibility(8);
        }
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        if (this.progressBar != null) {
            // The value 8 is View.GONE.
            this.progressBar.setVisibility(8);
        }
        return false;
    }


}
