/*
 * Handles a tap on a filter option. It flips the option's selected flag, mirrors that change in
 * the sheet's leagueTypeItems collection of option values, and asks the list adapter to redraw
 * just that row so the binder recolours it. Arguments arrive as (view, item, position).
 */
package app.leaderboard;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fantasy.sg11.R;
import com.tornera.fantasy.api.model.home.FilterOptions;

public final class FilterItemClickHandler extends Lambda implements Function3 {
    public final ContestFilterSheet sheet;

    public FilterItemClickHandler(ContestFilterSheet contestFilterSheet) {
        super(3);
        this.sheet = contestFilterSheet;
    }

    @Override
    public final Object invoke(Object clickedView, Object item, Object position) {
        View view = (View) clickedView;
        FilterOptions filterOptions = (FilterOptions) item;
        int itemPosition = ((Number) position).intValue();
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(filterOptions, "item");
        // Example: an option whose selected flag is false becomes true, and its value is then
        // added. A second tap flips it back and removes the value.
        filterOptions.setSelected(!filterOptions.isSelected());
        boolean isSelected = filterOptions.isSelected();
        ContestFilterSheet contestFilterSheet = this.sheet;
        if (isSelected) {
            contestFilterSheet.leagueTypeItems.add(filterOptions.getValue());
        } else {
            contestFilterSheet.leagueTypeItems.remove(filterOptions.getValue());
        }
        RecyclerView.Adapter adapter = ((RecyclerView) contestFilterSheet.getCachedView(R.id.rv_filter)).getAdapter();
        // With no adapter attached there is nothing to refresh, but the toggle still takes effect
        // in the data.
        if (adapter != null) {
            adapter.notifyItemChanged(itemPosition);
        }
        return Unit.INSTANCE;
    }
}
