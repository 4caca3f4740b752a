/*
 * Handles a tap on a winning-breakup entry in WinningBreakupFragment. It first records the tapped
 * index in the fragment's counter. If the tapped item's id matches the breakup at that index, it
 * refills the fragment's priceBreakups list with that breakup's prize entries. It then refreshes
 * the prize and title lists so both rebind.
 */
package app.matchdetails;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fantasy.sg11.R;
import com.tornera.fantasy.api.model.match_details.DummyWinnerList;
import com.tornera.fantasy.api.model.private_league.response.WinningBreakup;
import com.tornera.fantasy.api.model.private_league.response.WinningPrice;

import java.util.ArrayList;

public final class WinningBreakupSelector extends Lambda implements Function3 {
    public final WinningBreakupFragment fragment;

    public WinningBreakupSelector(WinningBreakupFragment fragment) {
        super(3);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object viewArg, Object itemArg, Object indexArg) {
        View v = (View) viewArg;
        DummyWinnerList item = (DummyWinnerList) itemArg;
        int index = ((Number) indexArg).intValue();
        Intrinsics.checkNotNullParameter(v, "v");
        Intrinsics.checkNotNullParameter(item, "item");
        WinningBreakupFragment fragment = this.fragment;
        // The counter is set before the id check, so it changes even when the ids differ and
        // nothing else is updated.
        fragment.counter = index;

        ArrayList<WinningBreakup> winningBreakups = fragment.winningBreakups;
        // The index must lie within winningBreakups, or get throws IndexOutOfBoundsException.
        if (Intrinsics.areEqual(item.getId(), winningBreakups.get(index).getId())) {
            ArrayList priceList = fragment.priceBreakups;
            if (priceList != null) {
                // The list is cleared and refilled in place rather than replaced, so any code
                // holding this same list object sees the new entries.
                priceList.clear();
            }

            // A null prize list leaves priceBreakups empty after the clear.
            ArrayList<WinningPrice> tmpList = winningBreakups.get(index).getPrizeBreakups();

            if (tmpList != null) {
                // The prize entries are copied into a new list before being added.
                ArrayList<WinningPrice> winningPriceList = new ArrayList<>(tmpList);

                if (priceList != null) {
                    priceList.addAll(winningPriceList);
                }
            }

            // The prize list is refreshed only when both the view and its adapter exist.
            RecyclerView view = (RecyclerView) fragment.findViewByIdCached(R.id.rv_winning_price_breakup);
            if (view != null) {
                RecyclerView.Adapter wRV = view.getAdapter();
                if (wRV != null) {
                    wRV.notifyDataSetChanged();
                }
            }

            // The title list is refreshed after the prize list, so its rows rebind after the
            // selection changes.
            RecyclerView rl = (RecyclerView) fragment.findViewByIdCached(R.id.rv_title_list);
            RecyclerView.Adapter titleAdapter = rl.getAdapter();
            if (titleAdapter != null) {
                titleAdapter.notifyDataSetChanged();
            }
        }
        return Unit.INSTANCE;
    }
}
