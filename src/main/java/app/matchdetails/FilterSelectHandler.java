/*
 * Handles a tap on a filter chip. It records the tapped index and filter on the fragment and
 * rebinds the chip list so FilterChipBinder moves the selected state. It also gives tv_filter_type
 * a default title, and asks the fragment to show the filter unless the tapped chip was already
 * selected.
 */
package app.matchdetails;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import com.fantasy.sg11.R;
import com.google.android.material.textview.MaterialTextView;
import com.tornera.fantasy.api.model.match_details.ResExpertFilters;

// Click handler for filter selection in a RecyclerView, updates UI
public final class FilterSelectHandler extends Lambda implements Function3 {
    public final ExpertTeamFragment fragment;

    public FilterSelectHandler(ExpertTeamFragment expertTeamFragment) {
        super(3);
        this.fragment = expertTeamFragment;
    }

    // Handles click by updating counter, selectedFilter, notifying adapter, updating tv_filter_type, and showing filter if not selected
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        View view = (View) obj;
        ResExpertFilters.Data.Filter filter = (ResExpertFilters.Data.Filter) obj2;
        // The arguments arrive in a different order from the binder's: view, filter, then index.
        int intValue = ((Number) obj3).intValue();
        ExpertTeamFragment expertTeamFragment = this.fragment;
        expertTeamFragment.counter = intValue;
        expertTeamFragment.selectedFilter = filter;
        RecyclerView.Adapter adapter = ((RecyclerView) expertTeamFragment.findCachedView(R.id.rv_all)).getAdapter();
        if (adapter != null) {
            // Every chip is rebound, because both the previously selected chip and the new one
            // change state.
            adapter.notifyDataSetChanged();
        }
        TextView tvFilterType = (MaterialTextView) expertTeamFragment.findCachedView(R.id.tv_filter_type);
        CharSequence text = ((MaterialTextView) expertTeamFragment.findCachedView(R.id.tv_filter_type)).getText();
        // The title is filled only while empty: with empty text and the label "Bowlers" it becomes
        // "Select Bowlers", and existing text is kept.
        tvFilterType.setText(text.length() == 0 ? new StringBuilder("Select ").append(filter == null ? null : filter.getLabel()).toString() : text);
        // The flag read here is the one from the last bind, since notifyDataSetChanged rebinds
        // during a later layout pass; tapping the already selected chip therefore skips
        // showFilter.
        if (!((TextView) view.findViewById(R.id.tv_all)).isSelected()) {
            expertTeamFragment.showFilter(filter);
        }
        return Unit.INSTANCE;
    }
}
