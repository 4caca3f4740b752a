package bindings;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Holder for res/layout/layout_no_completed_prediction.xml, the row the completed portfolio shows
 * when it is empty: an image, a text and a button to the opinion screen (PortfolioAdapter).
 */
public final class ActivityBookBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView btnViewUpcomingOpinion;
    @NonNull
    public final ImageView ivNoData;
    @NonNull
    public final TextView tvNoDataText;

    public ActivityBookBinding(@NonNull LinearLayout rootView, @NonNull TextView btnViewUpcomingOpinion, @NonNull ImageView ivNoData, @NonNull TextView tvNoDataText, int layoutIndex) {
        this.rootView = rootView;
        this.btnViewUpcomingOpinion = btnViewUpcomingOpinion;
        this.ivNoData = ivNoData;
        this.tvNoDataText = tvNoDataText;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
