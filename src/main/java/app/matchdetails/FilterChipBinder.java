/*
 * Binds one filter chip: it shows the filter's label in tv_all and marks the chip selected only
 * when its row index equals fragment.counter, the index FilterSelectHandler stores on a tap.
 */
package app.matchdetails;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import com.fantasy.sg11.R;
import com.tornera.fantasy.api.model.match_details.ResExpertFilters;

// Binder for filter chips in a RecyclerView
public final class FilterChipBinder extends Lambda implements Function3 {
    public final ExpertTeamFragment fragment;

    public FilterChipBinder(ExpertTeamFragment expertTeamFragment) {
        super(3);
        this.fragment = expertTeamFragment;
    }

    // Binds filter data to chip TextView, sets selected state, and returns Unit
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) obj;
        // Because counter holds a single index, at most one chip is bound as selected; a null
        // filter leaves the label null.
        int intValue = ((Number) obj2).intValue();
        ResExpertFilters.Data.Filter filter = (ResExpertFilters.Data.Filter) obj3;
        View itemView = viewHolder.itemView;
        ((TextView) itemView.findViewById(R.id.tv_all)).setText(filter == null ? null : filter.getLabel());
        ((TextView) itemView.findViewById(R.id.tv_all)).setSelected(this.fragment.counter == intValue);
        return Unit.INSTANCE;
    }
}
