package app.promo.ui;

import android.view.View;

import com.tornera.fantasy.main.dashboard.home.dialog.promo_dialog.PromoDialog;

/**
 * Click listener for {@link PromoDialog}. Variant 0 first calls the dialog's
 * onDismiss callback and then closes it; any other variant only closes it.
 */
public final class PromoActionListener implements View.OnClickListener {
    public final int variant;
    public final PromoDialog dialog;

    public PromoActionListener(PromoDialog activity, int variant) {
        this.variant = variant;
        this.dialog = activity;
    }

    @Override
    public final void onClick(View view) {
        // The variants are reversed from PromoCloseListener. Here variant 0 is the one that calls
        // onDismiss.
        switch (variant) {
            case 0: {
                PromoDialog promoDialog = dialog;
                // The callback runs first, then the dialog closes with the same false, false flags
                // as the default branch.
                promoDialog.getOnDismiss().invoke();
                promoDialog.dismiss();
                return;
            }
            default: {
                PromoDialog promoDialog2 = dialog;
                promoDialog2.dismiss();
                return;
            }
        }
    }
}
