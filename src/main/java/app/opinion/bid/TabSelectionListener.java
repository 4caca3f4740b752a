/*
 * Tab listener that writes the chosen bid type into the view model's bidType, which
 * PlaceBidSlideListener reads to choose between an amount body and a quantity-and-price body.
 */
package app.opinion.bid;

import com.google.android.material.tabs.TabLayout;
import com.tornera.fantasy.main.opinion.viewmodels.BidMatchType;

import app.opinion.viewmodel.PredictionTradeViewModel;

/**
 * Only onTabSelected reacts; the other two are empty. A tab at position 0 sets CLASSIC, and any other sets INSTANT.
 */
public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    public final PredictionConfirmDialog dialog;

    public TabSelectionListener(PredictionConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        PredictionTradeViewModel predictionTradeViewModel = this.dialog.getViewModel();
        BidMatchType bidMatchType;
        if (tab.getPosition() == 0) {
            bidMatchType = BidMatchType.CLASSIC;
        } else {
            bidMatchType = BidMatchType.INSTANT;
        }
        // setValue is used, which LiveData allows only on the main thread, where tab callbacks are
        // delivered.
        predictionTradeViewModel.bidType.setValue(bidMatchType);
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
