package app.promo.ui;

import android.view.View;

import com.tornera.fantasy.main.dashboard.home.dialog.promo_dialog.PromoDialog;

/**
 * Click listener for {@link PromoDialog}. Variant 0 only closes the dialog; any
 * other variant first calls the dialog's onDismiss callback and then closes it.
 */
public final class PromoCloseListener implements View.OnClickListener {
    public final int variant;
    public final PromoDialog dialog;

    /**
     * The parameter named activity is stored as dialog; the listener only closes or notifies this
     * PromoDialog.
     */
    public PromoCloseListener(PromoDialog activity, int variant) {
        this.variant = variant;
        this.dialog = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (variant) {
            case 0: {
                PromoDialog promoDialog = dialog;
                // Variant 0 closes without calling onDismiss, so any work in that callback is
                // skipped on this path.
                promoDialog.dismiss();
                return;
            }
            default: {
                PromoDialog promoDialog2 = dialog;
                // onDismiss fires before closePromo. Both variants pass false, false, so the
                // callback is their only difference.
                promoDialog2.getOnDismiss().invoke();
                promoDialog2.dismiss();
                return;
            }
        }
    }
}
