package shared;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holder for res/layout/layout_no_orders_yet.xml, the row a question's order list shows when it
 * holds no orders (PredictionEventAdapter). common.RowDateBinding is the passbook's date row.
 */
public final class RowDateBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivNoOrdersYet;

    public RowDateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivNoOrdersYet, int layoutIndex) {
        this.rootView = rootView;
        this.ivNoOrdersYet = ivNoOrdersYet;
    }
}
