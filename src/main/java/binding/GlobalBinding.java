/*
 * Holds the promo dialog's four views, all handed in by the caller already looked up; nothing here
 * inflates or searches, and the fields keep exactly the references the constructor received.
 */
package binding;

import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View holder of res/layout/dialog_global.xml: the global promo pop-up.
 */
public final class GlobalBinding {
    public final ConstraintLayout rootView;
    public final CardView cvGlobalMain;
    public final ImageView ivDismissPromo;
    public final ImageView ivPromoContent;

    public GlobalBinding(ConstraintLayout rootView, CardView cvGlobalMain, ImageView ivDismissPromo, ImageView ivPromoContent) {
        this.rootView = rootView;
        this.cvGlobalMain = cvGlobalMain;
        this.ivDismissPromo = ivDismissPromo;
        this.ivPromoContent = ivPromoContent;
    }

    /**
     * Returns the same ConstraintLayout given as rootView, with no null check.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
