package network;

import android.graphics.drawable.Drawable;
import android.widget.ProgressBar;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Glide listener that hides an optional progress bar once a load ends, whether it succeeds or
 * fails. Both methods return false, so Glide still delivers the image or the failure to the
 * target.
 */
public final class ProgressBarDismisser implements RequestListener<Drawable> {

    public final ProgressBar progressBar;

    public ProgressBarDismisser(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public final boolean onResourceReady(Drawable o, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable)o;
        // A null bar is allowed and simply skipped.
        if (progressBar != null) {
            // 8 is View.GONE, so the bar also gives up its layout space.
            progressBar.setVisibility(8);
        }
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        if (this.progressBar != null) {
            this.progressBar.setVisibility(8);
        }
        return false;
    }


}
