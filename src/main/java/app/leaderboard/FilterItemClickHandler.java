package app.leaderboard;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fantasy.sg11.R;
import com.tornera.fantasy.api.model.home.FilterOptions;

public final class FilterItemClickHandler extends ni.k_2 implements mi.q_2 {
    public final ContestFilterSheet sheet;

    public FilterItemClickHandler(ContestFilterSheet contestFilterSheet) {
        super(3);
        this.sheet = contestFilterSheet;
    }

    @Override
    public final Object f(Object clickedView, Object item, Object position) {
        View view = (View) clickedView;
        FilterOptions filterOptions = (FilterOptions) item;
        int itemPosition = ((Number) position).intValue();
        ni.j_2.f(view, "view");
        ni.j_2.f(filterOptions, "item");
        // Tapping toggles the option. Its value is added to leagueTypeItems when it becomes
        // selected and removed when it is deselected, so that list tracks the selected rows.
        filterOptions.setSelected(!filterOptions.isSelected());
        boolean isSelected = filterOptions.isSelected();
        ContestFilterSheet contestFilterSheet = this.sheet;
        if (isSelected) {
            contestFilterSheet.leagueTypeItems.add(filterOptions.getValue());
        } else {
            contestFilterSheet.leagueTypeItems.remove(filterOptions.getValue());
        }
        // Only the tapped position is passed to the adapter. With no adapter attached, the
        // selection still changes but nothing is redrawn.
        RecyclerView.Adapter adapter = ((RecyclerView) contestFilterSheet.getCachedView(R.id.rv_filter)).getAdapter();
        if (adapter != null) {
            adapter.h(itemPosition);
        }
        return di.n_2.a;
    }
}
