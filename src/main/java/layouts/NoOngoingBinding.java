package layouts;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Holder for res/layout/layout_no_ongoing_prediction.xml, the row the ongoing portfolio shows when
 * it is empty: an image, a text and a button to the opinion screen (PortfolioAdapter).
 */
public final class NoOngoingBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView btnViewUpcomingOpinion;
    @NonNull
    public final ImageView ivNoData;
    @NonNull
    public final TextView tvNoDataText;

    public NoOngoingBinding(@NonNull LinearLayout root, @NonNull TextView btnViewUpcomingOpinion, @NonNull ImageView ivNoData, @NonNull TextView tvNoDataText) {
        this.root = root;
        this.btnViewUpcomingOpinion = btnViewUpcomingOpinion;
        this.ivNoData = ivNoData;
        this.tvNoDataText = tvNoDataText;
    }
}
