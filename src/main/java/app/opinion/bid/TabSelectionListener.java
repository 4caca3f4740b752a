package app.opinion.bid;

import com.google.android.material.tabs.TabLayout;
import com.tornera.fantasy.main.opinion.viewmodels.BidMatchType;

import app.opinion.viewmodel.PredictionTradeViewModel;

/**
 * Only b reacts; a and c are empty. A tab whose d is 0 sets CLASSIC, and any other sets INSTANT.
 */
public final class TabSelectionListener implements TabLayout.d_2 {
    public final PredictionConfirmDialog dialog;

    public TabSelectionListener(PredictionConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void b(TabLayout.g_2 tab) {
        PredictionTradeViewModel predictionTradeViewModel = this.dialog.getTradeViewModel();
        BidMatchType bidMatchType;
        if (tab.d == 0) {
            bidMatchType = BidMatchType.CLASSIC;
        } else {
            bidMatchType = BidMatchType.INSTANT;
        }
        predictionTradeViewModel.bidType.k(bidMatchType);
    }

    @Override
    public final void a(TabLayout.g_2 tab) {
    }

    @Override
    public final void c(TabLayout.g_2 tab) {
    }
}
