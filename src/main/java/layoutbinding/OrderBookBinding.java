/*
 * Groups the welcome-bonus pop-up's views, all handed in already found by the caller, so dialog
 * code reaches the card, the dismiss and promo images, and the title and body texts through one
 * object.
 */
package layoutbinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View holder of res/layout/dialog_welcome_bonus.xml: the welcome-bonus promo pop-up.
 */
public final class OrderBookBinding {
    public final ConstraintLayout rootView;
    public final CardView cvMain;
    public final ImageView ivDismissPromo;
    public final ImageView ivWelcomeBonus;
    public final TextView tvWelcomeBonusText;
    public final TextView tvWelcomeBonusTitle;

    /**
     * Each view is stored exactly as given; nothing is looked up or checked here.
     */
    public OrderBookBinding(ConstraintLayout rootView, CardView cvMain, ImageView ivDismissPromo, ImageView ivWelcomeBonus,
                            TextView tvWelcomeBonusText, TextView tvWelcomeBonusTitle) {
        this.rootView = rootView;
        this.cvMain = cvMain;
        this.ivDismissPromo = ivDismissPromo;
        this.ivWelcomeBonus = ivWelcomeBonus;
        this.tvWelcomeBonusText = tvWelcomeBonusText;
        this.tvWelcomeBonusTitle = tvWelcomeBonusTitle;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
