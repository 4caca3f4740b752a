/*
 * Binds one row of WinningBreakupFragment's winner list. It writes the item's winner value as text
 * and marks the row selected when its position equals the fragment's counter. Each row compares
 * only its own position, so one counter value selects at most one row.
 */
package app.matchdetails;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fantasy.sg11.R;
import com.tornera.fantasy.api.model.match_details.DummyWinnerList;

public final class WinnerListItemBinder extends Lambda implements Function3 {
    public final WinningBreakupFragment adapter;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) obj;
        // Position is compared with counter on every bind, so a change to counter shows only after
        // the rows are bound again.
        int intValue = ((Number) obj2).intValue();
        DummyWinnerList dummyWinnerList = (DummyWinnerList) obj3;
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // Text and selected state are both set on every bind, so a reused holder never keeps
        // another row's selection.
        Intrinsics.checkNotNullParameter(dummyWinnerList, "item");
        ((TextView) viewHolder.itemView.findViewById(R.id.price_winning_breakup_root)).setText(String.valueOf(dummyWinnerList.getWinnerItem()));
        ((TextView) viewHolder.itemView.findViewById(R.id.price_winning_breakup_root)).setSelected(this.adapter.counter == intValue);
        return Unit.INSTANCE;
    }

    public WinnerListItemBinder(WinningBreakupFragment winningBreakupFragment) {
        super(3);
        this.adapter = winningBreakupFragment;
    }
}
